/*
 * Shows an HTML-formatted string in Compose by wrapping a platform TextView in AndroidView,
 * setting size, color and font only inside factory, which runs when the view is created.
 */
package com.cysanex.base.compose.ui

import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.cysanex.base.R
import androidx.compose.ui.unit.dp
import app.theme2.AppFonts

/**
 * The default fontSize, 16.dp.value, is the plain float 16, which TextView.textSize reads as sp;
 * color and fontRes are resource ids resolved against the view's context.
 */
@Composable
fun GetAndroidText(
    text: String,
    fontSize: Float = 16.dp.value,
    color: Int = R.color.black,
    fontRes: Int = AppFonts.getDefaultFontResource(),
) = AndroidView(
    factory = {
        val textView = TextView(it)
        textView.textSize = fontSize
        textView.setTextColor(ContextCompat.getColor(it, color))
        textView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        textView.typeface = ResourcesCompat.getFont(textView.context, fontRes)
        textView
    }
)

/** Renders this text as [GetAndroidText] does, with its defaults. */
@Composable
fun String.getAndroidText() = GetAndroidText(this)
