package uz.devops.libs.jwsrpc.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * One error object that an rpc method may return
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface WsRpcError {
    // An empty @Target means this can only appear as a member value inside another annotation.
    int code();

    String message();
}
