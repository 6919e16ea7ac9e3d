package app.drawable.target

import android.graphics.drawable.Drawable

// 기본 구현은 아무 동작도 하지 않는다.
fun DrawableTarget.notifyLoadStarted(drawable: Drawable?) {
}

/**
 * These bodies are empty and never call the target's onLoad callbacks.
 */
fun DrawableTarget.notifyLoadFailed(drawable: Drawable?) {
}

fun DrawableTarget.notifySuccess(drawable: Drawable?) {
}
