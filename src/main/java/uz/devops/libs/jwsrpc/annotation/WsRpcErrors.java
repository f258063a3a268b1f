package uz.devops.libs.jwsrpc.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Document error object(s) that may be returned by rp/method
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface WsRpcErrors {
    // Each entry documents one error object the annotated method may return; an empty array
    // documents none.
    WsRpcError[] value();
}
