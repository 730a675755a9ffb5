/*
 * Wraps a message prefixed with the simple name of the source class; for example, FMMap.class and
 * "x" give "FMMap: x".
 */
package com.norbetor.android.exception;

/**
 * An SDK object could not be created or used.
 */
public class FMObjectException extends Exception {
    public FMObjectException(Class<?> source, String message) {
        // A null source throws NullPointerException before the exception is created.
        super(source.getSimpleName() + ": " + message);
    }
}
