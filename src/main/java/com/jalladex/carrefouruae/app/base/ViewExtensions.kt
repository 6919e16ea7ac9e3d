/*
 * Extension functions that show, hide, enable, size and fade any View, load an image into an
 * ImageView with Glide, and give Java callers the same show and hide; the short aliases delegate
 * to setGone, setVisible, isVisible and setHeight.
 */
package com.jalladex.carrefouruae.app.base

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

fun View.setGone() {
    visibility = View.GONE
}

/**
 * False gives GONE, not INVISIBLE, so the view also gives up its layout space; setInvisible keeps
 * that space.
 */
fun View.setVisible(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.gone() = setGone()

fun View.visible() = setVisible()

fun View.show() = setVisible()

fun View.hide() = setGone()

fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.isViewVisible(): Boolean = isVisible()

fun View.setEnabled() {
    isEnabled = true
}

fun View.setDisabled() {
    isEnabled = false
}

fun View.setHeight(height: Int) {
    // Assigning layoutParams again, rather than only changing its height, makes the view lay
    // itself out with the new size.
    layoutParams = layoutParams?.also { it.height = height }
}

fun View.setViewHeight(height: Int) = setHeight(height)

fun View.setWidth(width: Int) {
    layoutParams = layoutParams?.also { it.width = width }
}

/** Fades the view in. */
fun View.showAnimated() {
    // Cancelling first stops a running fade-out, and with it the end action that would set the
    // view GONE; a half-faded visible view then fades in from its current alpha.
    animate().cancel()
    if (isVisible() && alpha == 1f) return
    if (!isVisible()) alpha = 0f
    setVisible()
    animate().alpha(1f).setDuration(200L).start()
}

/** Fades the view out, then removes it from the layout. */
fun View.hideAnimated() {
    if (!isVisible()) return
    // The end action puts alpha back to 1, so a later plain setVisible shows the view fully
    // opaque.
    animate().alpha(0f).setDuration(200L).withEndAction {
        setGone()
        alpha = 1f
    }.start()
}

fun ImageView.loadImage(url: String) {
    Glide.with(context).load(url).into(this)
}

/** The same visibility changes for Java callers. */
object ViewVisibilityUtils {
    @JvmStatic
    fun show(view: View) = view.setVisible()

    @JvmStatic
    fun hide(view: View) = view.setGone()
}
