/*
 * Checked exception signalling that the requested method is absent or unavailable.
 */
package uz.devops.libs.jwsrpc.error.exception;

public class MethodNotFoundException extends Exception {
    public MethodNotFoundException() {
        super("The method does not exist / is not available");
    }
}
