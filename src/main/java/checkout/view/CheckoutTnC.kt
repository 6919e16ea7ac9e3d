/*
 * Renders a checkbox beside a terms sentence whose final label carries a "TnC" annotation. Tapping
 * that label starts an activity by intent action inside this app's own package. The checkbox flips
 * the caller's MutableState and then reports the new value through onCheckedChange, so the caller
 * both owns the checked state and is told when it changes. buildTnCSpannableString supplies the
 * styled, annotated text.
 */
package checkout.view

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import colors.AccentColor
import colors.BodyTextColor
import com.teldatec.features.cart.R
import dimens.AppDimens
import fonts.DefaultFontFamily
import app.impression.composeStringResource

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CheckoutTnC(tncCheckedState: MutableState<Boolean>, onCheckedChange: (Boolean) -> Unit) {
    val context: Context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppDimens.rowVerticalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Disabling minimum interactive size enforcement lets the checkbox keep its intrinsic size
        // instead of being padded out to the minimum touch target.
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            // The handler ignores the value Checkbox passes in and toggles the current state,
            // which gives the same result for a single tap.
            Checkbox(
                checked = tncCheckedState.value,
                onCheckedChange = {
                    tncCheckedState.value = !tncCheckedState.value
                    onCheckedChange(tncCheckedState.value)
                },
                colors = CheckboxDefaults.colors(
                    checkedColor = AccentColor,
                    checkmarkColor = Color.White
                )
            )
        }
        // Held in one val so the click handler queries the same annotated string that is
        // displayed.
        val termsAndConditionsText = buildTnCSpannableString()
        ClickableText(
            text = termsAndConditionsText,
            modifier = Modifier
                .padding(start = AppDimens.textStartPadding),
            onClick = { offset ->
                // Only a tap on the "TnC" annotated span opens the terms screen
                val tncPosition = termsAndConditionsText.getStringAnnotations("TnC", offset, offset)
                if (tncPosition.getOrNull(0) != null) {
                    // The action plus setPackage limits matching to activities in this app that
                    // declare that action; startActivity throws if none matches.
                    Intent("TermsAndConditionsActivity").apply {
                        setPackage(context.packageName)
                    }.also {
                        context.startActivity(it)
                    }
                }
            }
        )
    }
}

@Composable
fun buildTnCSpannableString() = buildAnnotatedString {
    val termsDetails = composeStringResource(R.string.terms_and_condition_details)
    val termsLabel = composeStringResource(R.string.terms_and_condition)
    val spanStyleSmall = SpanStyle(
        color = BodyTextColor,
        fontFamily = DefaultFontFamily,
        fontSize = 14.sp
    )
    withStyle(style = spanStyleSmall) {
        append("$termsDetails ")
    }
    // The annotation covers only the label appended before pop(). For example, with a 10-character
    // details string plus the space, the label starts at offset 11, and taps below 11 find no
    // annotation.
    pushStringAnnotation(tag = "TnC", annotation = "TnC")
    val spanStyleMedium = SpanStyle(
        color = AccentColor,
        fontFamily = DefaultFontFamily,
        fontSize = 14.sp
    )
    withStyle(style = spanStyleMedium) {
        append(termsLabel)
    }
    pop()
}
