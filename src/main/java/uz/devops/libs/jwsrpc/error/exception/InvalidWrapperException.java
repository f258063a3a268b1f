/*
 * Checked exception for a result wrapper that is not an object type.
 */
package uz.devops.libs.jwsrpc.error.exception;

public class InvalidWrapperException extends Exception{
    public InvalidWrapperException() {
        super("Result wrapper must be object type");
    }
}
