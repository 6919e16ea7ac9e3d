/*
 * Loads remote images and a bundled animation into views through Glide, and writes bitmaps to the
 * cache folder. Every load method first calls isDestroyed and returns without starting a request
 * when the activity behind the context is gone. Loads that take a tracking map attach the listener
 * from logFailure, which only logs and lets Glide carry on as usual. The target differs per
 * method: an ImageView directly, a View's background through a view target, or a TextView's top
 * compound drawable through a sized custom target.
 */
package com.cysanex.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.cysanex.base.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * Image loading through Glide for the shared views. A load for a destroyed activity is skipped;
 * a failed load is logged with the caller's tracking values (component id, image url).
 */
public final class ImageLoader {

    private static final String TAG = "ImageLoader";

    private ImageLoader() {
    }

    /** True when the context is an activity that is finishing or destroyed (Glide throws then). */
    public static boolean isDestroyed(Context context) {
        // A null context counts as destroyed, so every loader simply skips the request.
        if (context == null) {
            return true;
        }
        Context current = context;
        // Walks down the wrapper chain, for example a themed wrapper around an activity, until an
        // Activity or a plain context is reached.
        while (current instanceof ContextWrapper && !(current instanceof Activity)) {
            Context base = ((ContextWrapper) current).getBaseContext();
            // Stops on a missing base or a wrapper that returns itself, so the walk cannot loop
            // forever.
            if (base == null || base == current) {
                break;
            }
            current = base;
        }
        if (current instanceof Activity) {
            Activity activity = (Activity) current;
            return activity.isDestroyed() || activity.isFinishing();
        }
        // Contexts that are no activity, such as the application context, have no lifecycle to end
        // and are treated as alive.
        return false;
    }

    /**
     * The tracking map is printed in place of the model when given, so a failure can be traced to
     * the component that asked for it; without a map the url (the model) is logged.
     */
    private static <T> RequestListener<T> logFailure(Map<String, ?> tracking) {
        return new RequestListener<T>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<T> target,
                                        boolean isFirstResource) {
                Log.w(TAG, "image load failed " + (tracking == null ? model : tracking), e);
                // Returning false leaves the failure unhandled, so Glide still shows its error
                // drawable and calls the target's failure callback.
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull T resource, @NonNull Object model, Target<T> target,
                                           @NonNull DataSource dataSource, boolean isFirstResource) {
                // False lets the loaded resource go on to the target as usual.
                return false;
            }
        };
    }

    public static void loadImg(Context context, String url, ImageView imageView) {
        if (isDestroyed(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImgWithGlide(Context context, String url, ImageView imageView, Map<String, ?> tracking) {
        if (isDestroyed(context)) {
            return;
        }
        Glide.with(context).load(url).listener(logFailure(tracking)).into(imageView);
    }

    public static void loadImgWithPlaceHolderGlide(Context context, String url, int placeholder, ImageView imageView) {
        if (isDestroyed(context)) {
            return;
        }
        // The same drawable serves as placeholder and error image, so a failed load leaves the
        // placeholder in place.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadImageRoundedCorner(Context context, String url, ImageView imageView, int radius,
                                              Map<String, ?> tracking) {
        if (isDestroyed(context)) {
            return;
        }
        // A radius of 0 or below, for example -4, becomes 1, keeping the value positive as
        // RoundedCorners requires.
        Glide.with(context).load(url).transform(new RoundedCorners(Math.max(radius, 1)))
                .listener(logFailure(tracking)).into(imageView);
    }

    /** The image becomes the view's background. */
    public static void loadImageForLayout(Context context, String url, View view, Map<String, ?> tracking) {
        if (isDestroyed(context)) {
            return;
        }
        // The view target ties the request to the view, so a later load into the same view
        // replaces this one.
        Glide.with(context).load(url).listener(logFailure(tracking)).into(new CustomViewTarget<View, Drawable>(view) {
            // On failure and on clearing nothing is done, so the view keeps whatever background it
            // had.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** The image, scaled to width x height, is drawn above the text; the placeholder until it loads. */
    public static void loadImgToTextView(Context context, String url, int placeholder, TextView textView, int width,
                                         int height, Map<String, ?> tracking) {
        if (isDestroyed(context)) {
            return;
        }
        Glide.with(context).load(url).placeholder(placeholder).override(width, height).listener(logFailure(tracking))
                .into(new CustomTarget<Drawable>(width, height) {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholderDrawable) {
                        setTop(placeholderDrawable);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        setTop(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholderDrawable) {
                        setTop(placeholderDrawable);
                    }

                    private void setTop(Drawable drawable) {
                        if (drawable != null) {
                            // setCompoundDrawables draws a drawable at its own bounds, so without
                            // these bounds the image would have no size and show nothing.
                            drawable.setBounds(0, 0, width, height);
                        }
                        // Passing null for the other three sides removes any start, end or bottom
                        // drawable the text view had.
                        textView.setCompoundDrawables(null, drawable, null, null);
                    }
                });
    }

    /** The animated loader shown while content loads. */
    public static void loadMafLoader(Context context, ImageView imageView) {
        if (isDestroyed(context)) {
            return;
        }
        // A resource id rather than a url, so the animation comes from the app itself.
        Glide.with(context).load(R.drawable.maf_loader).into(imageView);
    }

    /** Writes the bitmap as JPEG into the cache folder; null when it cannot be written. */
    public static File compressBitmapToJpeg(Context context, String name, Bitmap bitmap) {
        // An existing file with the same name is overwritten.
        File file = new File(context.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file;
        } catch (IOException e) {
            Log.w(TAG, "could not write " + file, e);
            return null;
        }
    }
}
