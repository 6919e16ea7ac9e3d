// Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common): an image to scan, kept as
// its luminance (brightness) plane, which is all the barcode stand-in reads.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.media.Image;

import java.nio.ByteBuffer;

public final class InputImage {
    private final byte[] luminance;
    private final int width;
    private final int height;

    private InputImage(byte[] luminance, int width, int height) {
        this.luminance = luminance;
        this.width = width;
        this.height = height;
    }

    /**
     * rotationDegrees is ignored here and in the other factories, so a frame is scanned as it
     * lies, while ML Kit turns it upright.
     */
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] y = new byte[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            y[i] = (byte) ((((p >> 16) & 0xff) * 299 + ((p >> 8) & 0xff) * 587 + (p & 0xff) * 114) / 1000);
        }
        return new InputImage(y, w, h);
    }

    /** An NV21 (or other YUV) frame: its first width * height bytes are the luminance plane. */
    public static InputImage fromByteBuffer(ByteBuffer buffer, int width, int height, int rotationDegrees, int format) {
        // format is ignored, while ML Kit rejects formats other than NV21 and YV12.
        byte[] y = new byte[width * height];
        ByteBuffer copy = buffer.duplicate();
        copy.rewind();
        copy.get(y, 0, Math.min(y.length, copy.remaining()));
        return new InputImage(y, width, height);
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        Image.Plane plane = image.getPlanes()[0];
        int w = image.getWidth();
        int h = image.getHeight();
        int stride = plane.getRowStride();
        ByteBuffer src = plane.getBuffer().duplicate();
        byte[] y = new byte[w * h];
        for (int row = 0; row < h; row++) {
            src.position(row * stride);
            src.get(y, row * w, w);
        }
        return new InputImage(y, w, h);
    }

    public byte[] getLuminance() {
        return luminance;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
