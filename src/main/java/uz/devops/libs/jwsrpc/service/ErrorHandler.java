/*
 * Maps one exception type to a JSON-RPC response built from the thrown exception and its
 * originating request.
 */
package uz.devops.libs.jwsrpc.service;

import uz.devops.libs.jwsrpc.model.JsonRpcRequest;
import uz.devops.libs.jwsrpc.model.JsonRpcResponse;

public interface ErrorHandler {
    /**
     * The exception class this handler answers for.
     */
    Class<?> getExceptionType();

    JsonRpcResponse buildResponse(
        Throwable exception,
        JsonRpcRequest request
    );
}
