@file:JvmName("TextViewBindingsKt")

package com.cysanex.base.utils

import android.widget.TextView

/**
 * Sets the text of [textView] from [s] converted via [AndroidUtils.toSpanned].
 */
fun setTextSafely(textView: TextView, s: String?)
{
    // Null input goes straight to toSpanned; there is no check here.
    textView.text = AndroidUtils.toSpanned(s)
}
