/*
 * Contract for a component that registers its endpoints and handles JSON-RPC requests, each paired
 * with caller-supplied details of a generic type.
 */
package uz.devops.libs.jwsrpc.service;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.web.bind.annotation.RequestBody;

import uz.devops.libs.jwsrpc.model.JsonRpcRequest;

public interface EndpointHandler<TRequestDetails> {
    void registerEndpoints();

    /**
     * The request is marked as a validated, non-null request body, and any exception propagates to
     * the caller.
     */
    Object handle(
        @Valid @RequestBody @NotNull JsonRpcRequest request,
        TRequestDetails requestDetails) throws Exception;
}
