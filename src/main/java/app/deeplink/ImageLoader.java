/*
 * Static Glide wrappers that load images into an ImageView, each skipping the load when the base
 * ImageLoader reports the context destroyed. loadBitmapFitXY and loadImageWithWidth need the
 * view's measured size. While the height is still 0, they register a pre-draw listener that
 * removes itself and calls the same method again. loadBitmapFitXY stretches the bitmap to fill the
 * view, and loadImageWithWidth fixes the request width to the view's width.
 */
package app.deeplink;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;

/**
 * Utility class to use the image loader.
 * Using the Glide library.
 */
public class ImageLoader {

    /**
     * Loads a drawable resource by id into imageView.
     */
    public static void loadImage(Context context, int drawableResId, ImageView imageView) {
        if (com.cysanex.base.utils.ImageLoader.isDestroyed(context)) {
            return;
        }
        Glide.with(context).load(drawableResId).into(imageView);
    }

    public static void loadImageResized(Context context, String url, int width, ImageView imageView) {
        if (com.cysanex.base.utils.ImageLoader.isDestroyed(context)) {
            return;
        }

        Glide.with(context).load(url).apply(new RequestOptions().placeholder(width)).into(imageView);
    }

    public static void loadBitmapFitXY(Context context, String url, ImageView imageView) {

        if (imageView.getHeight() == 0) {
            // Wait until the view has been measured before loading.
            imageView.getViewTreeObserver()
                    .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        public boolean onPreDraw() {
                            // Removing the listener first makes it fire only once, and returning
                            // true lets the frame draw. If the height is still 0 on the retry, a
                            // new listener waits for the next draw.
                            imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                            loadBitmapFitXY(context, url, imageView);
                            return true;
                        }
                    });

        } else {
            // The destroyed check runs only once the view is measured, because the context may
            // have been destroyed while waiting.
            if (com.cysanex.base.utils.ImageLoader.isDestroyed(context)) {
                return;
            }
            // fitCenter shapes the decoded bitmap, and the target then sets FIT_XY so the bitmap
            // is stretched to the view's bounds.
            Glide.
                    with(context)
                    .asBitmap()
                    .load(url)
                    .fitCenter()
                    .into(new CustomViewTarget<ImageView, Bitmap>(imageView) {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // On failure no bitmap is set; only the scale type changes, so an
                            // image already on the view stays, now centred.
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            imageView.setImageBitmap(resource);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }

                        @Override
                        protected void onResourceCleared(Drawable placeholder) {
                            // Do Nothing.
                        }
                    });

        }
    }

    public static void loadImageWithWidth(Context context, int drawableResId,
                                          String url, ImageView imageView) {

        if (imageView.getHeight() == 0) {
            // Wait until the view has been measured before loading.
            imageView.getViewTreeObserver()
                    .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        public boolean onPreDraw() {
                            imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                            loadImageWithWidth(context, drawableResId, url, imageView);
                            return true;
                        }
                    });

        } else {
            // Checked after measurement, since the context may have been destroyed while waiting.
            // In the request below, Integer.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, so only
            // the width is fixed.
            if (com.cysanex.base.utils.ImageLoader.isDestroyed(context)) {
                return;
            }
            // The view's measured width is passed as the first override dimension, so this runs
            // only after layout.
            Glide.with(context).asBitmap()
                    .load(url)
                    .apply(new RequestOptions().placeholder(drawableResId)
                            .override(imageView.getWidth(), Integer.MIN_VALUE)
                    )
                    .into(imageView);
            // Asks for a new layout pass right after the asynchronous load starts, before the
            // bitmap has arrived.
            imageView.requestLayout();
        }
    }
}
