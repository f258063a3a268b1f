/*
 * Runtime-retained method annotation whose value gives an RPC method name, so reflection can read
 * the name when a method is inspected.
 */
package uz.devops.libs.jwsrpc.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.constraints.NotBlank;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface WsRpcMethod {

    // Declared not blank, so an empty or whitespace-only method name breaks the constraint.
    @NotBlank
    String value();
}
