/*
 * Maps JSON-RPC method names to annotated bean methods and calls them. On context refresh,
 * registerEndpoints fills the endpoints map from WsRpcService beans. handle looks up a request,
 * converts its named params with the ObjectMapper and invokes the method. process wraps the
 * result, or turns the exception into an error response through the error handlers. A request
 * handled before the refresh event finds no endpoints.
 */
package uz.devops.libs.jwsrpc.service.impl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationContext;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Service;
import org.springframework.util.ClassUtils;

import uz.devops.libs.jwsrpc.annotation.WsRpcMethod;
import uz.devops.libs.jwsrpc.annotation.WsRpcParam;
import uz.devops.libs.jwsrpc.annotation.WsRpcService;
import uz.devops.libs.jwsrpc.config.JWsRpcConfiguration;
import uz.devops.libs.jwsrpc.config.JWsRpcProperties;
import uz.devops.libs.jwsrpc.error.exception.InvalidParamsException;
import uz.devops.libs.jwsrpc.error.exception.InvalidWrapperException;
import uz.devops.libs.jwsrpc.error.exception.MethodNotFoundException;
import uz.devops.libs.jwsrpc.error.exception.MethodParamsMetaDataException;
import uz.devops.libs.jwsrpc.model.JsonRpcRequest;
import uz.devops.libs.jwsrpc.model.JsonRpcResponse;
import uz.devops.libs.jwsrpc.service.EndpointHandler;
import uz.devops.libs.jwsrpc.service.ErrorHandler;
import uz.devops.libs.jwsrpc.service.WsRpcProcessor;

@Service
public class WsRpcProcessorImpl implements WsRpcProcessor, EndpointHandler<Object> {
    /**
     * Keyed by service name, a dot and method name, e.g. "math.add"; a later registration under
     * the same key replaces the earlier one.
     */
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final ApplicationContext applicationContext;
    private final String packageName;
    private final ObjectMapper objectMapper;
    private final List<ErrorHandler> errorHandlers;

    public WsRpcProcessorImpl(
        final ApplicationContext applicationContext,
        final JWsRpcProperties properties,
        @Qualifier(JWsRpcConfiguration.OBJECT_MAPPER_BEAN_NAME) final ObjectMapper objectMapper,
        final List<ErrorHandler> errorHandlers) {
        this.applicationContext = applicationContext;
        this.packageName = properties.getPackageName();
        this.objectMapper = objectMapper;
        this.errorHandlers = errorHandlers;
    }

    @Override
    @EventListener(ContextRefreshedEvent.class)
    public void registerEndpoints() {
        for (Object bean : applicationContext.getBeansWithAnnotation(WsRpcService.class).values()) {
            Class<?> type = ClassUtils.getUserClass(bean);
            // The trailing dot matches whole package segments: with filter "a.b", package "a.b.c"
            // passes because "a.b.c." starts with "a.b.", but "a.bc" fails. A null filter keeps
            // every service.
            if (packageName != null && !(type.getPackageName() + ".").startsWith(packageName + ".")) {
                continue;
            }
            String service = type.getAnnotation(WsRpcService.class).value();
            // getMethods returns only public methods, inherited ones included, so a non-public
            // annotated method is never registered.
            for (Method method : type.getMethods()) {
                WsRpcMethod rpcMethod = method.getAnnotation(WsRpcMethod.class);
                if (rpcMethod != null) {
                    endpoints.put(service + "." + rpcMethod.value(), new Endpoint(bean, method));
                }
            }
        }
    }

    @Override
    public Object handle(final JsonRpcRequest request, final Object requestDetails) throws Exception {
        Endpoint endpoint = endpoints.get(request.method());
        if (endpoint == null) {
            throw new MethodNotFoundException();
        }
        // void counts as primitive, so methods returning void or a primitive are refused;
        // MathService.add returns Integer rather than int.
        if (endpoint.method().getReturnType().isPrimitive()) {
            throw new InvalidWrapperException();
        }
        Parameter[] parameters = endpoint.method().getParameters();
        Object[] args = new Object[parameters.length];
        try {
            for (int i = 0; i < args.length; i++) {
                WsRpcParam param = parameters[i].getAnnotation(WsRpcParam.class);
                if (param != null) {
                    // A missing or null param, or no params map at all, gives a null argument; for
                    // a primitive parameter invoke then throws IllegalArgumentException, reported
                    // as InvalidParamsException.
                    Object value = request.params() == null ? null : request.params().get(param.value());
                    // The full generic type is used so a List<Foo> parameter gets Foo elements; a
                    // value Jackson cannot convert, such as "x" for an int, throws
                    // IllegalArgumentException.
                    args[i] = value == null ? null
                        : objectMapper.convertValue(value, objectMapper.constructType(parameters[i].getParameterizedType()));
                } else if (parameters[i].getType().isInstance(requestDetails)) {
                    args[i] = requestDetails;
                } else {
                    throw new MethodParamsMetaDataException();
                }
            }
            return endpoint.method().invoke(endpoint.bean(), args);
        } catch (IllegalArgumentException e) {
            throw new InvalidParamsException();
        } catch (InvocationTargetException e) {
            // The called method's own Exception is rethrown unwrapped so error handlers can match
            // its class; an Error cause leaves the wrapper thrown.
            throw e.getCause() instanceof Exception cause ? cause : e;
        }
    }

    @Override
    public JsonRpcResponse process(final JsonRpcRequest request) throws Exception {
        try {
            // The id is echoed, and the version is always "2.0" whatever the request's jsonrpc
            // field holds.
            return new JsonRpcResponse("2.0", request.id(), handle(request, null), null);
        } catch (Exception e) {
            for (ErrorHandler errorHandler : errorHandlers) {
                // Classes must be equal, so a subclass of a handled type does not match; the first
                // matching handler in list order wins, and with none the exception propagates.
                if (errorHandler.getExceptionType() == e.getClass()) {
                    return errorHandler.buildResponse(e, request);
                }
            }
            throw e;
        }
    }

    private record Endpoint(Object bean, Method method) {
    }
}
