/*
 * Runtime-retained type annotation naming the logical service that groups a class's RPC methods,
 * readable by reflection.
 */
package uz.devops.libs.jwsrpc.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.constraints.NotBlank;

/**
 * Groups methods inside a logical service
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface WsRpcService {
    // The service name is declared not blank, so empty or whitespace-only names break the
    // constraint.
    @NotBlank
    String value();
}
