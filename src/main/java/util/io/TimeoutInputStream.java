/*
 * Wraps a stream with buffering and adds an optional byte limit, an optional read deadline and
 * interrupt handling to read(). A maxBytes of 0 means no limit, and a timeout of 0 means no
 * deadline. setTimeout must be called to start the deadline clock. readToByteBuffer drains the
 * stream through the limited read() into a heap ByteBuffer.
 */
package util.io;

import validation.Preconditions2;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;

/**
 * {@code InputStream} with inbuilt timeout logic and will stop reading once
 * defined count of bytes has been read.
 */
public final class TimeoutInputStream extends BufferedInputStream {

    private final int maxBytes;
    private final boolean limited;
    private boolean endReached;
    private int remainingBytes;
    /**
     * Zero disables the timeout until setTimeout sets a value.
     */
    private long timeoutNanos = 0;
    private long startNanos;

    /**
     * The clock starts here, but stays inert while timeoutNanos is 0.
     */
    private TimeoutInputStream(InputStream in, int size, int maxBytes) {
        super(in, size);
        Preconditions2.check(maxBytes >= 0);
        this.maxBytes = maxBytes;
        remainingBytes = maxBytes;
        limited = maxBytes != 0;
        startNanos = System.nanoTime();
    }

    private boolean isTimedOut() {
        if (timeoutNanos == 0) return false;
        return (System.nanoTime() - startNanos) > timeoutNanos;
    }

    /**
     * An existing instance is returned as is, and the new size and maxBytes are ignored.
     */
    public static TimeoutInputStream wrap(InputStream in, int size, int maxBytes) {
        if (in instanceof TimeoutInputStream) return (TimeoutInputStream) in;
        return new TimeoutInputStream(in, size, maxBytes);
    }

    public ByteBuffer readToByteBuffer(int maxSize) throws IOException {
        Preconditions2.checkArgument(maxSize >= 0, "maxSize must be 0 (unlimited) or larger");
        // With maxSize 50000, the first 32768-byte read leaves 17232. A next read of 20000 then
        // writes just 17232 and stops, for 50000 in total.
        boolean doCap = maxSize > 0;
        byte readBuffer[] = new byte[doCap ? Math.min(maxSize, 32 * 1024) : 32 * 1024];
        ByteArrayOutputStream dataBuffer = new ByteArrayOutputStream(readBuffer.length);

        int read;
        while ((read = read(readBuffer, 0, readBuffer.length)) != -1) {
            if (doCap) {
                if (read >= maxSize) {
                    dataBuffer.write(readBuffer, 0, maxSize);
                    break;
                } else {
                    maxSize -= read;
                }
            }
            dataBuffer.write(readBuffer, 0, read);
        }
        return ByteBuffer.wrap(dataBuffer.toByteArray());
    }

    /**
     * Milliseconds become nanoseconds, so 5000 becomes 5,000,000,000. The deadline counts from
     * currentNano.
     */
    public TimeoutInputStream setTimeout(long currentNano, long readTimeoutMillis) {
        startNanos = currentNano;
        timeoutNanos = readTimeoutMillis * 1000000L;
        return this;
    }

    @Override
    public int read(byte[] buffer, int offset, int maxLen) throws IOException {
        if (endReached || (limited && remainingBytes <= 0)) {
            return -1;
        }
        // Thread.interrupted clears the flag. Later calls return -1 through endReached.
        if (Thread.interrupted()) {
            // Thread was interrupted; treat it as the end of the stream.
            endReached = true;
            return -1;
        }
        if (isTimedOut()) throw new SocketTimeoutException("Read timeout");

        // The request is clamped so a read cannot go past the limit.
        if (limited && maxLen > remainingBytes) {
            maxLen = remainingBytes;
        }
        try {
            int bytes = super.read(buffer, offset, maxLen);
            remainingBytes -= bytes;
            return bytes;
        } catch (SocketTimeoutException ste) {
            return 0;
        }
    }

    @Override
    public void reset() throws IOException {
        super.reset();
        // Rebuilds the remaining count from markpos, the buffer index that super.reset rewinds to.
        remainingBytes = maxBytes - markpos;
    }
}
