package app.util3

import android.annotation.SuppressLint
import android.os.Build
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.channels.Channels
import java.nio.channels.FileChannel
import java.nio.channels.ReadableByteChannel

/**
 * Copies a file using the Java NIO file channel APIs
 */
object FileChannelCopier {
    /**
     * Given a data source and a file, copy the data.
     * Both channels are closed afterwards.
     * @param input Source of data
     * @param output Destination for data
     * @throws IOException
     */
    @SuppressLint("LambdaLast")
    @Throws(IOException::class)
    @JvmStatic
    fun copy(input: ReadableByteChannel, output: FileChannel) {
        try {
            // The stream path writes at the output channel's current position.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) { // api 23 / M
                // Previous to api 24, use input/output streams instead of channels.
                val inputStream: InputStream = Channels.newInputStream(input)
                val outputStream: OutputStream = Channels.newOutputStream(output)
                val buf = ByteArray(4096)
                var len: Int
                // An InputStream read into a non-empty buffer returns -1 only at end of data,
                // which ends the loop.
                while (inputStream.read(buf).also { len = it } > 0) {
                    outputStream.write(buf, 0, len)
                }
            } else {
                // For API 24 and above, use FileChannel.transferFrom(ReadableByteChannel)
                output.transferFrom(input, 0, Long.MAX_VALUE)
            }
            // Ensure all content is physically persisted on disk
            output.force(false)
        } finally {
            // Clean up file handles
            input.close()
            // Both channels are closed even when the copy throws.
            output.close()
        }
    }
}
