// Stands in for ExoPlayer's PlayerView (com.google.android.exoplayer2.ui): the view a player
// draws into; with no decoder it stays an empty black frame.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import com.google.android.exoplayer2.ExoPlayer;

public class PlayerView extends FrameLayout {
    private ExoPlayer player;
    private boolean useController = true;
    private int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;

    public PlayerView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public void setPlayer(ExoPlayer player) {
        this.player = player;
    }

    public boolean getUseController() {
        return useController;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }
}
