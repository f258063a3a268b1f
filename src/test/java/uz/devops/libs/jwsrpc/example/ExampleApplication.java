/*
 * Spring Boot starts the app; on context refresh the processor registers MathService's add as
 * math.add, and /rpc bodies are read as JsonRpcRequest.
 */
package uz.devops.libs.jwsrpc.example;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import uz.devops.libs.jwsrpc.annotation.WsRpcMethod;
import uz.devops.libs.jwsrpc.annotation.WsRpcParam;
import uz.devops.libs.jwsrpc.annotation.WsRpcService;
import uz.devops.libs.jwsrpc.model.JsonRpcRequest;
import uz.devops.libs.jwsrpc.model.JsonRpcResponse;
import uz.devops.libs.jwsrpc.service.WsRpcProcessor;

/**
 * The example: POST /rpc hands each request to the library, which offers math.add.
 */
@SpringBootApplication
@RestController
public class ExampleApplication {
    @Autowired
    private WsRpcProcessor processor;

    public static void main(final String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    /**
     * Exceptions that process maps to no error response propagate out of this handler.
     */
    @PostMapping("/rpc")
    public JsonRpcResponse rpc(@RequestBody final JsonRpcRequest request) throws Exception {
        return processor.process(request);
    }

    @Component
    @WsRpcService("math")
    public static class MathService {
        /**
         * Both params are int, so a missing "a" or "b" becomes null and fails as invalid params;
         * for a=2, b=3 the result is 5.
         */
        @WsRpcMethod("add")
        public Integer add(@WsRpcParam("a") final int a, @WsRpcParam("b") final int b) {
            return a + b;
        }
    }
}
