package app.text

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

/**
 * The text in [baseColor], with the range [startInstance] until [endInstance] in [numbersColor] at
 * [textSize] sp (the referral coupons count).
 */
fun String.color(baseColor: Int, numbersColor: Int, startInstance: Int, endInstance: Int, textSize: Int): CharSequence {
    val spannable = SpannableString(this)
    spannable.setSpan(ForegroundColorSpan(baseColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (startInstance >= 0 && endInstance <= length && startInstance < endInstance) {
        spannable.setSpan(ForegroundColorSpan(numbersColor), startInstance, endInstance, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(AbsoluteSizeSpan(textSize, true), startInstance, endInstance, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}
