/*
 * Single-method contract that turns a non-null JSON-RPC request into a response and lets any
 * exception propagate.
 */
package uz.devops.libs.jwsrpc.service;

import javax.validation.constraints.NotNull;

import uz.devops.libs.jwsrpc.model.JsonRpcRequest;
import uz.devops.libs.jwsrpc.model.JsonRpcResponse;

public interface WsRpcProcessor {
    JsonRpcResponse process(@NotNull JsonRpcRequest request) throws Exception;
}
