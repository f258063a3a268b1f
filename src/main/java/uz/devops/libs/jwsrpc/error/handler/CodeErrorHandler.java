package uz.devops.libs.jwsrpc.error.handler;

import uz.devops.libs.jwsrpc.model.JsonRpcRequest;
import uz.devops.libs.jwsrpc.model.JsonRpcResponse;
import uz.devops.libs.jwsrpc.service.ErrorHandler;

/**
 * Answers one exception type with a fixed error code and the exception's message.
 */
public record CodeErrorHandler(Class<?> exceptionType, int code) implements ErrorHandler {
    @Override
    public Class<?> getExceptionType() {
        return exceptionType;
    }

    @Override
    public JsonRpcResponse buildResponse(final Throwable exception, final JsonRpcRequest request) {
        // The request's id is echoed so the caller can match the answer; the null result is left
        // out when serialized.
        return new JsonRpcResponse("2.0", request.id(), null, new JsonRpcResponse.Error(code, exception.getMessage()));
    }
}
