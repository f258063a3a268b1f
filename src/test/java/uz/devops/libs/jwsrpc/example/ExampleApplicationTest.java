/*
 * Sends JSON text, parsed by the application's ObjectMapper, through the processor and checks
 * results and error codes, once with default settings and once with a package filter that leaves
 * out the example service.
 */
package uz.devops.libs.jwsrpc.example;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import uz.devops.libs.jwsrpc.model.JsonRpcRequest;
import uz.devops.libs.jwsrpc.model.JsonRpcResponse;
import uz.devops.libs.jwsrpc.service.WsRpcProcessor;

@SpringBootTest
class ExampleApplicationTest {
    /**
     * Left open: tests append b's value and the closing braces, e.g. ADD + "3}}" asks for 2 + 3.
     */
    private static final String ADD = "{\"id\":7,\"method\":\"math.add\",\"params\":{\"a\":2,\"b\":";

    @Autowired
    private WsRpcProcessor processor;

    @Autowired
    private ObjectMapper objectMapper;

    private JsonRpcResponse process(final WsRpcProcessor target, final String json) throws Exception {
        return target.process(objectMapper.readValue(json, JsonRpcRequest.class));
    }

    @Test
    void addReturnsTheSum() throws Exception {
        String json = objectMapper.writeValueAsString(process(processor, ADD + "3}}"));
        // The null error is absent from the JSON because the response uses NON_NULL inclusion.
        assertEquals("{\"jsonrpc\":\"2.0\",\"id\":7,\"result\":5}", json);
    }

    @Test
    void errorsGiveTheirCodes() throws Exception {
        assertEquals(-32601, process(processor, "{\"id\":7,\"method\":\"math.sub\"}").error().code());
        // "x" cannot convert to int, so the invalid-params code -32602 is expected.
        assertEquals(-32602, process(processor, ADD + "\"x\"}}").error().code());
    }

    @Nested
    @SpringBootTest(properties = "jws-rpc.package-name=uz.devops.libs.other")
    class OtherPackage {
        @Autowired
        private WsRpcProcessor otherProcessor;

        @Test
        void addIsNotFound() throws Exception {
            // The example's package lies outside the filter package, so math.add is not registered
            // and the call reports method not found.
            assertEquals(-32601, process(otherProcessor, ADD + "3}}").error().code());
        }
    }
}
