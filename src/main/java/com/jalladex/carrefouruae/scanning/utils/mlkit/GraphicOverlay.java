package com.jalladex.carrefouruae.scanning.utils.mlkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * A view which renders a series of custom graphics to be overlaid on top of an associated preview
 * (i.e., the camera preview). The creator can add graphics objects and clear them, triggering the
 * appropriate drawing and invalidation within the view.
 *
 * <p>Keeps a transform that scales and optionally mirrors image coordinates to the view size.
 */
public class GraphicOverlay extends View {
    /**
     * Guards graphics and the image size, mirror and dirty fields. Detector callbacks write these
     * fields and onDraw reads them.
     */
    private final Object lock = new Object();
    private final List<Graphic> graphics = new ArrayList<>();
    // Matrix for transforming from image coordinates to overlay view coordinates.
    private final Matrix transformMatrix = new Matrix();

    private int imageWidth;
    private int imageHeight;
    // The factor of overlay view size to image size. Anything in the image coordinates need to be
    // scaled by this amount to fit with the area of overlay view.
    private float scale = 1.0f;
    // The number of horizontal pixels needed to be cropped on each side to fit the image with the
    // area of overlay view after scaling.
    private float offsetX;
    // The number of vertical pixels needed to be cropped on each side to fit the image with the
    // area of overlay view after scaling.
    private float offsetY;
    private boolean isMirrored;
    /**
     * Starts true so the first draw after a valid image size computes the matrix.
     */
    private boolean transformDirty = true;

    /**
     * Base class for a custom graphics object to be rendered within the graphic overlay. Subclass
     * this and implement the {@link Graphic#draw(Canvas)} method to define the
     * graphics element. Add instances to the overlay using {@link GraphicOverlay#addGraphic(Graphic)}.
     */
    public abstract static class Graphic {
        private GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        /** Draw the graphic on the supplied canvas. */
        public abstract void draw(Canvas canvas);

    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A size change alters the view aspect ratio. Only the flag is set here, and the matrix is
        // rebuilt on the next draw.
        addOnLayoutChangeListener(
                (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                        invalidateTransform(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
    }

    private void invalidateTransform(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        transformDirty = true;
    }

    /**
     * Sets the transform matrix for transforming from image coordinates to overlay view coordinates.
     *
     * <p>This matrix uses image width and height, overlay view size, and the mirror flag to generate the transform
     * matrix.
     *
     * <p>It is called on every draw and only recomputes the matrix after a change.
     */
    private void updateTransformIfNeeded() {
        // Until setImageSourceInfo supplies a positive size, the matrix is left as it is and the
        // flag stays set.
        if (!transformDirty || imageWidth <= 0 || imageHeight <= 0) {
            return;
        }

        float viewAspectRatio = (float) getWidth() / getHeight();
        float imageAspectRatio = (float) imageWidth / imageHeight;

        // Reset the offsets and determine the scale and offsets for translation to scaled image.
        offsetX = 0;
        offsetY = 0;

        // Example: a 1080x1920 view (0.5625) with a 480x640 image (0.75) takes the else branch.
        // scale = 1920/640 = 3.0 and offsetX = (0.75*1920 - 1080)/2 = 180, so 180 px are cropped
        // from each side.
        if (viewAspectRatio > imageAspectRatio) {
            // The image needs to be vertically cropped to be displayed in this view.
            scale = (float) getWidth() / imageWidth;
            offsetY = ((((float) getWidth()) / imageAspectRatio) - getHeight()) / 2;
        } else {
            // The image needs to be horizontally cropped to be displayed in this view.
            scale = (float) getHeight() / imageHeight;
            offsetX = ((imageAspectRatio * getHeight()) - getWidth()) / 2;
        }

        transformMatrix.reset();
        transformMatrix.setScale(scale, scale);
        // Shift by the cropped amount so the scaled image is centered in the view.
        transformMatrix.postTranslate(-offsetX, -offsetY);

        if (isMirrored) {
            // Mirroring is applied after the translation and about the view center, so the flipped
            // image stays centered.
            transformMatrix.postScale(-1f, 1f, getWidth() / 2f, getHeight() / 2f);
        }

        transformDirty = false;
    }

    /** Adds a graphic to the overlay. */
    public void addGraphic(Graphic graphic) {
        // Adding a graphic does not invalidate the view; callers post an invalidate afterwards, as
        // onFrameProcessed does.
        synchronized (lock) {
            graphics.add(graphic);
        }
    }

    /** Removes all graphics from the overlay. */
    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        // postInvalidate lets clear be called off the UI thread.
        postInvalidate();
    }

    /**
     * Sets the source information of the image being processed by detectors, including size and current dimension.
     */
    public void setImageSourceInfo(int imageWidth, int imageHeight, boolean isFlipped) {
        // A non-positive size throws IllegalStateException before any field changes.
        Preconditions.checkState(imageWidth > 0, "image width must be positive");
        Preconditions.checkState(imageHeight > 0, "image height must be positive");
        synchronized (lock) {
            this.imageWidth = imageWidth;
            this.imageHeight = imageHeight;
            this.isMirrored = isFlipped;
            transformDirty = true;
        }
        postInvalidate();
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The lock is held while drawing, so addGraphic and clear from other threads wait until
        // the frame is drawn.
        synchronized (lock) {
            updateTransformIfNeeded();

            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
