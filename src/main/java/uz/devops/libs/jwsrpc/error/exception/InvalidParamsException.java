/*
 * Checked exception signalling that a call's parameters are invalid.
 */
package uz.devops.libs.jwsrpc.error.exception;

public class InvalidParamsException extends Exception {
    public InvalidParamsException() {
        super("Invalid method parameter(s)");
    }
}
