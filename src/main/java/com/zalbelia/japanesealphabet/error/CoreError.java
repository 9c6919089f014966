/*
 * Unchecked base error that carries only a message, so callers need not declare it.
 */
package com.zalbelia.japanesealphabet.error;

public class CoreError extends RuntimeException {
    public CoreError(String error) {
        super(error);
    }
}
