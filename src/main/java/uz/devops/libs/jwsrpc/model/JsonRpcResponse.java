package uz.devops.libs.jwsrpc.model;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * A JSON-RPC 2.0 response; its null members are left out.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public record JsonRpcResponse(String jsonrpc, Object id, Object result, Error error) {
    /**
     * Built with a null result by the error handlers, so only one of the two appears.
     */
    public record Error(int code, String message) {
    }
}
