/*
 * Holds settings bound from the "jws-rpc" prefix, here only a package name.
 */
package uz.devops.libs.jwsrpc.config;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "jws-rpc")
public class JWsRpcProperties {
    /**
     * Stays null when the property is not set.
     */
    private String packageName;

    public void setPackageName(final String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
