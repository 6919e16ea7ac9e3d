/*
 * Finds an image's orientation or type by asking each ImageHeaderParser in list order and
 * returning the first definite answer. Each public overload wraps its source (a ByteBuffer, a
 * descriptor holder or an InputStream) in a g_2 or h_2 callback. The callback queries one parser
 * and then restores the source, so the next parser reads from the same start. The loops in d and h
 * own the stopping rule: -1 for orientation and UNKNOWN for type mean "try the next parser". A
 * null buffer or stream returns those same no-answer values without calling any parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import pool.BufferPool;
import util.ByteBufferHelper;

public final class ImageHeaderParserUtils {

    /**
     * Callback that asks one parser for an image type from a source fixed when the callback is
     * built, so h can run one loop for every kind of source.
     */
    private interface h_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Same role as h_2 but returns an orientation, and is consumed by d.
     */
    private interface g_2 {
        int a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    public static int getOrientation(List<ImageHeaderParser> parsers, ByteBuffer buffer, final BufferPool byteArrayPool) throws IOException {
        // A null buffer returns -1 before any parser runs, the same value as when no parser
        // recognises the data.
        if (buffer == null) {
            return -1;
        }
        return d(parsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(buffer, byteArrayPool);
                } finally {
                    ByteBufferHelper.rewind(buffer);
                }
            }
        });
    }

    public static int getOrientation(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final BufferPool byteArrayPool) throws IOException {
        return d(parsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                // Stays null if opening the stream throws, which is why the catch checks it before
                // calling release.
                RecyclableBufferedInputStream is = null;
                int orientation;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.a().getFileDescriptor()), byteArrayPool);
                    orientation = parser.getOrientation(is, byteArrayPool);
                } catch (Throwable th2) {
                    if (is != null) {
                        is.release();
                    }
                    rewinder.a();
                    throw th2;
                }
                is.release();
                rewinder.a();
                return orientation;
            }
        });
    }

    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, BufferPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        // Streams without mark support are wrapped so that the mark and reset calls below work.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // Mark the start so each parser can reset the stream after reading.
        is.mark(5242880);
        // Effectively final copy, so the anonymous callback can capture the stream after it may
        // have been rewrapped.
        final InputStream finalIs = is;
        return d(parsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(finalIs, byteArrayPool);
                } finally {
                    // Returns the stream to the mark even if the parser throws; this works only if
                    // the parser read no more than the mark limit.
                    finalIs.reset();
                }
            }
        });
    }

    /**
     * Asks parsers in list order and returns the first result other than -1; for example, with
     * results -1, 6, 3 it returns 6 and never calls the third parser. An empty list, or every
     * parser returning -1, gives -1, and an IOException from any parser stops the loop and
     * propagates.
     */
    private static int d(List<ImageHeaderParser> parsers, g_2 parser) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            int orientation = parser.a(parsers.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(parsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(buffer);
                } finally {
                    ByteBufferHelper.rewind(buffer);
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final BufferPool byteArrayPool) throws IOException {
        return h(parsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream is = null;
                ImageHeaderParser.ImageType type;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.a().getFileDescriptor()), byteArrayPool);
                    type = parser.getType(is);
                } catch (Throwable th2) {
                    if (is != null) {
                        is.release();
                    }
                    rewinder.a();
                    throw th2;
                }
                is.release();
                rewinder.a();
                return type;
            }
        });
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is, BufferPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // Mark the start so each parser can reset the stream after reading.
        is.mark(5242880);
        final InputStream finalIs = is;
        return h(parsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(finalIs);
                } finally {
                    finalIs.reset();
                }
            }
        });
    }

    /**
     * Same first-answer loop as d, with UNKNOWN as the skip value; an empty list returns UNKNOWN.
     */
    private static ImageHeaderParser.ImageType h(List<ImageHeaderParser> parsers, h_2 parser) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = parser.a(parsers.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
