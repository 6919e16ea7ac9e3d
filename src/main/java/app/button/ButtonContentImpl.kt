/*
 * Lays out a button's icon and label in a Row: icon first in imageLeftContent, label first in
 * imageRightContent. When showImage matches the branch's flag, both draw as given. Otherwise the
 * icon tint and text colour are switched to ContentAlpha.disabled alpha, drawn, and switched back.
 * This matters because the IconBuilder and TextStyleBuilder belong to the shared
 * ButtonContentParams, and later compositions must see the enabled colours. The gap spacer is
 * added only when the gap passes a threshold test.
 */
package app.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ButtonContentImpl(
  private val buttonContentParams: BtnContentParamsBuilder.ButtonContentParams,
  private val showImage: Boolean? = ButtonContentImpl2.isEnable
) {

  companion object {
    val DEFAULT_SPACING = ButtonContentImpl2.startTextSpacing
  }

  @Composable
  fun imageLeftContent() {
    Row(
      modifier = Modifier,
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The icon is optional; with none, only the spacer and the label can appear.
      val image = buttonContentParams.getIcon()
      if (showImage == ButtonContentImpl2.leftImageStart) {
        image?.buildIcon()
        // Dp.compareTo gives a negative, zero or positive Int, which is tested against
        // leftImageThreshold. When the test passes, the spacer is the full iconGap wide.
        if (buttonContentParams.getIconGap().compareTo(ButtonContentImpl2.leftImagePaddingIf.dp) > ButtonContentImpl2.leftImageThreshold) {
          Spacer(modifier = Modifier.width(buttonContentParams.getIconGap()))
        }
        // An empty label draws no Text, leaving an icon-only button.
        if (buttonContentParams.label.isNotEmpty()) {
          Text(
            text = buttonContentParams.label,
            style = buttonContentParams.textStyle.build()
          )
        }
      } else {
        image?.let {
          val enabledTint = image.tintColor
          // With no tint set, color is null, so the icon draws with its own colours and nothing
          // needs restoring.
          val color = enabledTint?.withAlpha(ContentAlpha.disabled)
          color?.let { it1 ->
            it.setTintColor(it1)
          }
          it.buildIcon()
          // Puts the enabled tint back after building, so the shared IconBuilder is not left
          // dimmed.
          enabledTint?.let { it1 ->
            it.setTintColor(it1)
          }
        }
        if (buttonContentParams.getIconGap().compareTo(ButtonContentImpl2.leftImagePaddingElseIf.dp) > ButtonContentImpl2.leftImageThresholdElse) {
          Spacer(modifier = Modifier.width(buttonContentParams.getIconGap()))
        }
        if (buttonContentParams.label.isNotEmpty()) {
          val enabledColor = buttonContentParams.textStyle.getColor()
          buttonContentParams.textStyle.withColor(
            enabledColor.withAlpha(
              ContentAlpha.disabled
            )
          )
          // The dimmed style is built while the faded colour is set; the next line restores the
          // enabled colour on the shared builder.
          val disabledStyle = buttonContentParams.textStyle.build()
          buttonContentParams.textStyle.withColor(enabledColor)
          Text(
            text = buttonContentParams.label,
            style = disabledStyle
          )
        }
      }
    }
  }

  @Composable
  fun imageRightContent() {
    Row(
      modifier = Modifier,
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      val image = buttonContentParams.getIcon()
      // Mirror of imageLeftContent: label, then spacer, then icon.
      if (showImage == ButtonContentImpl2.isRightImage) {
        if (buttonContentParams.label.isNotEmpty()) {
          Text(
            text = buttonContentParams.label,
            style = buttonContentParams.textStyle.build()
          )
        }
        if (buttonContentParams.getIconGap().compareTo(ButtonContentImpl2.rightImagePaddingIf.dp) > ButtonContentImpl2.rightImageThreshold) {
          Spacer(modifier = Modifier.width(buttonContentParams.getIconGap()))
        }
        image?.buildIcon()
      } else {
        if (buttonContentParams.label.isNotEmpty()) {
          val enabledColor = buttonContentParams.textStyle.getColor()
          buttonContentParams.textStyle.withColor(
            enabledColor.withAlpha(
              ContentAlpha.disabled
            )
          )
          val disabledStyle = buttonContentParams.textStyle.build()
          buttonContentParams.textStyle.withColor(enabledColor)
          Text(
            text = buttonContentParams.label,
            style = disabledStyle
          )
        }
        if (buttonContentParams.getIconGap().compareTo(ButtonContentImpl2.rightImagePaddingElseIf.dp) > ButtonContentImpl2.rightImageThresholdElse) {
          Spacer(modifier = Modifier.width(buttonContentParams.getIconGap()))
        }
        // Same dimming as the left layout: fade the tint, draw, then restore it.
        image?.let {
          val enabledTint = image.tintColor
          val color = enabledTint?.withAlpha(ContentAlpha.disabled)
          color?.let { it1 ->
            it.setTintColor(it1)
          }
          it.buildIcon()
          enabledTint?.let { it1 ->
            it.setTintColor(it1)
          }
        }
      }
    }
  }
}
