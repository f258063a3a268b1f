/*
 * Runtime-retained parameter annotation that gives a method parameter a name which reflection can
 * read at run time.
 */
package uz.devops.libs.jwsrpc.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.constraints.NotNull;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface WsRpcParam {

    /**
     * Declared only as not null, so unlike the method and service names an empty string passes the
     * constraint.
     */
    @NotNull
    String value();
}
