package com.jalladex.carrefouruae.scanning.utils.mlkit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Draws the camera frame the detection ran on, stretched over the whole overlay, beneath the
 * result graphics.
 */
public class BitmapGraphic extends GraphicOverlay.Graphic {
    private final Bitmap bitmap;

    public BitmapGraphic(GraphicOverlay overlay, Bitmap bitmap) {
        super(overlay);
        this.bitmap = bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
        }
    }
}
