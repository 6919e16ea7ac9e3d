/*
 * Wraps content views in a frame that can lay a lazily created progress bar over them and hide
 * them on error. The progress bar is added as a child once and then only toggled;
 * setContentVisibility skips it, so the loading and error states change independently of each
 * other. An error hides the content as INVISIBLE, which keeps its space in the layout.
 */
package com.cysanex.base.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A container for a screen part whose content loads: showLoading lays a progress indicator over
 * the content, showError hides the content until hideError.
 */
public class LoadingContentContainer extends FrameLayout {

    /**
     * Null until the first showLoading, and then kept as a child for the life of the container.
     */
    private ProgressBar progressBar;
    /**
     * Set by showError so hideError restores the content only after an error was actually shown.
     */
    private boolean errorShown;

    public LoadingContentContainer(Context context) {
        super(context);
    }

    public LoadingContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingContentContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showLoading() {
        if (progressBar == null) {
            // Created on the first call only; later calls reuse it instead of adding another bar.
            progressBar = new ProgressBar(getContext());
            addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        progressBar.setVisibility(VISIBLE);
        // Moves the bar to the last child so the frame draws it above the content, even above
        // children added after it.
        progressBar.bringToFront();
    }

    public void hideLoading() {
        if (progressBar != null) {
            // Before any showLoading there is no bar, and the call does nothing.
            progressBar.setVisibility(GONE);
        }
    }

    public void showError() {
        errorShown = true;
        setContentVisibility(INVISIBLE);
    }

    public void hideError() {
        // Without a prior showError this call leaves all child visibility untouched.
        if (errorShown) {
            errorShown = false;
            setContentVisibility(VISIBLE);
        }
    }

    /**
     * Only children present at the time of the call are changed; a child added after showError
     * stays visible.
     */
    private void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != progressBar) {
                child.setVisibility(visibility);
            }
        }
    }
}
