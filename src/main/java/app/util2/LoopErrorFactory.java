/*
 * Builds a FileSystemLoopException carrying the given text and returns it without throwing.
 */
package app.util2;

import java.nio.file.FileSystemLoopException;

public final class LoopErrorFactory {
    public static FileSystemLoopException newLoopException(String s) {
        return new FileSystemLoopException(s);
    }
}
