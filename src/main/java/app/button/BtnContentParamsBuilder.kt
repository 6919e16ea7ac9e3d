/*
 * Collects a button's label, icon, icon gap and text style through chained setters and packs them
 * into a ButtonContentParams. Each with-method overwrites one field and returns the same builder,
 * so calls can come in any order before build. Anything not set keeps its default: an empty label,
 * a zero gap, no icon, and a text style built from the default font family.
 */
package app.button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.color.Color2
import app.font.FontFamilyBuilder
import app.icons.IconBuilder
import app.icons.IconSize
import app.icons.IconSource
import app.typography.TextStyleBuilder
import app.typography.TextStyleBuilderImpl

class BtnContentParamsBuilder {

  companion object {
    val DEFAULT_ICON_SIZE = ButtonContentParamsDefaults.builderSize
  }

  private var label: String = ""
  private var iconGap: Dp = 0.dp
  private var icon: IconBuilder? = null
  private var size: IconSize = IconSize.Size24.instance
  private var iconScale: Float = 1.0f
  private var color: Color2 = Color2.white()
  private var textStyle: TextStyleBuilder = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().withDefaults().build())

  fun withIcon(
    iconType: IconSource,
    imageSize: IconSize,
    imageColor: Color2
  ): BtnContentParamsBuilder {
    // If createBuilder gives null, the safe calls stop and icon becomes null, replacing any icon
    // set earlier.
    this.icon = iconType.createBuilder()?.setTintColor(imageColor)?.setIconSize(imageSize)

    return this
  }

  fun withLabel(label: String): BtnContentParamsBuilder {
    this.label = label

    return this
  }

  fun withTextStyle(textStyle: TextStyleBuilder): BtnContentParamsBuilder {
    this.textStyle = textStyle

    return this
  }

  fun withIconGap(iconGap: Dp): BtnContentParamsBuilder {
    this.iconGap = iconGap

    return this
  }

  /**
   * The text style goes in as the same builder object, so the params and this builder share it;
   * changes made to it through one are seen through the other.
   */
  fun build(): ButtonContentParams {
    return ButtonContentParams(
      this.label,
      this.iconGap,
      this.icon,
      this.textStyle
    )
  }

  class ButtonContentParams(
    var label: String,
    private val iconGap: Dp,
    private val icon: IconBuilder?,
    var textStyle: TextStyleBuilder
  ) {

    companion object {
      val DEFAULT_CONTENT_SIZE = ButtonContentParamsDefaults.contentSize
    }

    fun getIcon(): IconBuilder? {
      return this.icon
    }

    fun getIconGap(): Dp {
      return this.iconGap
    }
  }
}
