package uz.devops.libs.jwsrpc.model;

import java.util.Map;

import javax.validation.constraints.NotBlank;

/**
 * A JSON-RPC 2.0 request: method is named service.method, params are named.
 */
public record JsonRpcRequest(String jsonrpc, Object id, @NotBlank String method, Map<String, Object> params) {
}
