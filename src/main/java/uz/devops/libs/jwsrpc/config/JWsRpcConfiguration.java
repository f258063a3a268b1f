/*
 * Spring configuration that scans the library's package for components and binds the "jws-rpc"
 * properties. It registers a dedicated Jackson ObjectMapper under a fixed bean name and two
 * ErrorHandler beans. Each error handler pairs an exception class with a JSON-RPC 2.0 error code,
 * so a thrown MethodNotFoundException or InvalidParamsException can be built into the matching
 * standard error response.
 */
package uz.devops.libs.jwsrpc.config;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

import uz.devops.libs.jwsrpc.error.exception.InvalidParamsException;
import uz.devops.libs.jwsrpc.error.exception.MethodNotFoundException;
import uz.devops.libs.jwsrpc.error.handler.CodeErrorHandler;
import uz.devops.libs.jwsrpc.service.ErrorHandler;

@Configuration
@ComponentScan("uz.devops.libs.jwsrpc")
@EnableConfigurationProperties({JWsRpcProperties.class})
public class JWsRpcConfiguration {
    // A fixed name lets consumers inject this mapper by qualifier instead of any other
    // ObjectMapper in the context.
    public static final String OBJECT_MAPPER_BEAN_NAME = "wsObjectMapperBean";

    @Bean(OBJECT_MAPPER_BEAN_NAME)
    public ObjectMapper objectMapper() {
        ObjectMapper objectMapper = new ObjectMapper();
        // Map entries whose value is null are left out of the written JSON, e.g. {"a":1,"b":null}
        // is written as {"a":1}.
        objectMapper.configure(SerializationFeature.WRITE_NULL_MAP_VALUES, false);
        return objectMapper;
    }

    @Bean
    public ErrorHandler methodNotFoundErrorHandler() {
        // -32601 is the JSON-RPC 2.0 code for method not found.
        return new CodeErrorHandler(MethodNotFoundException.class, -32601);
    }

    @Bean
    public ErrorHandler invalidParamsErrorHandler() {
        // -32602 is the JSON-RPC 2.0 code for invalid params.
        return new CodeErrorHandler(InvalidParamsException.class, -32602);
    }
}
