/*
 * Unchecked CoreError subtype that carries only a message.
 */
package com.zalbelia.japanesealphabet.error;

public class BaseFrameworkError extends CoreError {
    public BaseFrameworkError(String error) {
        super(error);
    }
}
