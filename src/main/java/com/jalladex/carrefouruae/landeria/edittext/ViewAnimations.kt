package com.jalladex.carrefouruae.landeria.edittext

import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.R
import app.logging.Logger2

/**
 * For use with EdittextValidation and validation message text to show messages when EdittextValidation view appears
 */
fun TextView.fadeIn() {
    // Only NumberFormatException is caught and logged; any other exception propagates to the
    // caller.
    try {
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.abc_fade_in))
    } catch (nfe: NumberFormatException) {
        Logger2.logError(nfe)
    }
}
