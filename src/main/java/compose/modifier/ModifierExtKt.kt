/*
 * Compose Modifier extensions. Two of them mirror content horizontally for right-to-left layouts
 * by scaling X by -1: one decides from the app locale and the other from a given LayoutDirection.
 * The third adds click handling that shows no ripple or other indication.
 */
package compose.modifier

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.LayoutDirection
import app.locale.LocaleHelper

// Flips horizontally in RTL languages using scale(-1f, 1f)
fun Modifier.mirrorForRtl(context: Context): Modifier {
    // The direction comes from the locale LocaleHelper returns for the context, not from the
    // Compose layout direction, so the result can differ from mirrorIfRtl.
    val locale = LocaleHelper.getLocale(context)
    val isRtl = TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL
    return if (isRtl) this.scale(
        scaleX = -1f, scaleY = 1f
    ) else this
}

// Flips horizontally when the given layout direction is right-to-left
fun Modifier.mirrorIfRtl(layoutDirection: LayoutDirection): Modifier =
    if (layoutDirection == LayoutDirection.Rtl) this.scale(scaleX = -1f, scaleY = 1f) else this

/**
 * composed gives each modified element its own composition scope, which remember below needs.
 * Passing indication = null is what removes the ripple.
 */
@SuppressLint("UnnecessaryComposedModifier")
fun Modifier.noRippleClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
) = composed(
    inspectorInfo = if (isDebugInspectorInfoEnabled) {
        {
            // Reports under the name "clickable" with all parameters, so inspection tools show it
            // like a normal clickable.
            name = "clickable"
            properties["enabled"] = enabled
            properties["onClickLabel"] = onClickLabel
            properties["role"] = role
            properties["onClick"] = onClick
        }
    } else {
        // Outside debug inspection, no inspector data is built.
        NoInspectorInfo
    }
) {

    // remember keeps one interaction source per element across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    Modifier
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = onClick
        )
}
