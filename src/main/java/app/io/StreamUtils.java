/*
 * Static helpers for copying one stream into another and for writing optional bytes. The copy
 * methods build on one another: copyToInt calls copyAll, which calls copyWithBufferSize, which
 * allocates the buffer and delegates the loop to copyWithBuffer. The line separator constant is
 * computed once, when the class is loaded. None of the methods close the streams they are given,
 * so closing them is left to the caller.
 */
package app.io;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;

@Instrumented
public class StreamUtils {

    public static final char fileSeparator = File.separatorChar;
    public static final String lineSeparator;

    static {
        // The line separator as written by PrintWriter.println()
        try {
            // If this block throws, the throwable is passed to rethrow, and class loading fails.
            try (nt0.a_2 buffer = new nt0.a_2(4); PrintWriter writer = new PrintWriter(buffer)) {
                writer.println();
                lineSeparator = buffer.toString();
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally, so throw here does no work at runtime. It makes the
            // block end visibly, as Java's definite-assignment rules need for the final
            // lineSeparator.
            throw rethrow(thrown);
        }
    }

    public static int copyToInt(final InputStream input, final OutputStream output) throws IOException {
        final long count;
        count = copyAll(input, output);
        // Counts above Integer.MAX_VALUE map to -1. For example, a copy of 3,000,000,000 bytes
        // still writes them all but returns -1.
        return count > 2147483647L ? -1 : (int)count;
    }

    public static long copyAll(final InputStream input, final OutputStream output) throws IOException {
        return copyWithBufferSize(input, output, 4096);
    }

    public static long copyWithBufferSize(final InputStream input, final OutputStream output, final int bufferSize) throws IOException {
        return copyWithBuffer(input, output, new byte[bufferSize]);
    }

    /**
     * Copies until read returns -1, and writes only the bytes actually read. The returned total is
     * held in a long, so it does not overflow for large streams.
     */
    public static long copyWithBuffer(final InputStream input, final OutputStream output, final byte[] buffer) throws IOException {
        long count = 0L;
        while (true) {
            int read = input.read(buffer);
            if (-1 == read) {
                return count;
            }
            output.write(buffer, 0, read);
            count += (long) read;
        }
    }

    /**
     * A null array writes nothing, and an empty array writes zero bytes.
     */
    public static void writeIfPresent(final byte[] data, final OutputStream output) throws IOException {
        if (data != null) {
            output.write(data);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
