/*
 * Checked exception for a failure while reading a method's parameter metadata.
 */
package uz.devops.libs.jwsrpc.error.exception;

public class MethodParamsMetaDataException extends Exception {
    public MethodParamsMetaDataException() {
        super("Method params meta data read error");
    }
}
