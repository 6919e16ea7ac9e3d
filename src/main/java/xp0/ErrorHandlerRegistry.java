/*
 * Holds one static Consumer for Throwables. setErrorHandler replaces it unless locked is set, in
 * which case it throws IllegalStateException and leaves the current handler as it was.
 */
package xp0;

import wp0.Consumer;

/**
 * Registry of the global error handler for RxJava 3 operators.
 */
public final class ErrorHandlerRegistry {

    static volatile Consumer<? super Throwable> errorHandler;
    static volatile boolean locked;

    public static void setErrorHandler(Consumer<? super Throwable> errorHandler) {
        if (locked) {
            throw new IllegalStateException("Plugins can't be changed anymore");
        }
        ErrorHandlerRegistry.errorHandler = errorHandler;

    }
}
