// Stands in for ExoPlayer's AspectRatioFrameLayout (com.google.android.exoplayer2.ui): its resize modes.
package com.google.android.exoplayer2.ui;

public final class AspectRatioFrameLayout {
    public static final int RESIZE_MODE_FIT = 0;
    public static final int RESIZE_MODE_FILL = 3;

    private AspectRatioFrameLayout() {
    }
}
