/*
 * Collects the text, icon and styling of one selector item through chained setters and turns them
 * into an ItemStyle with build. Each setter changes this builder and returns it, so calls chain in
 * any order and a later call overwrites an earlier one. Label and subheading styles start as
 * default-font styles. The setters that take a SelectorState derive icon tint and text color from
 * its borderColor, so the state passed to each should be the same one for a consistent look.
 */
package app.payment.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.font.FontDetails
import app.font.FontFamilyBuilder
import app.icons.IconBuilder
import app.icons.IconSize
import app.icons.IconSource
import app.typography.TextStyleBuilderImpl

class SelectorItemBuilder {
    /**
     * Empty by default, so an item built without setLabel has an empty label.
     */
    private var label: String = String()
    private var maxLines: Int = 1
    private var subHeading: String = String()

    /**
     * Starts at 0, the value of 0.dp, until setFontSize is called.
     */
    private var fontSize: Float = 0.dp.value
    private var imageSize: IconSize = IconSize.Size24.instance
    private var icon: IconBuilder? = null
    private var iconFallback: IconBuilder? = null

    private var selectorState: SelectorState =
        SelectorState.SelectedSelectorState(
            SelectorTheme()
        )

    private var labelStyle =
        TextStyleBuilderImpl()
            .withFontDetail(
                FontFamilyBuilder().withDefaults().build()
            )
            .build()
    private var subHeadingStyle =
        TextStyleBuilderImpl()
            .withFontDetail(
                FontFamilyBuilder().withDefaults().build()
            )
            .build()

    fun setLabel(label: String): SelectorItemBuilder =
        this.apply {
            this.label = label
        }

    fun setSubHeading(subHeading: String): SelectorItemBuilder =
        this.apply {
            this.subHeading = subHeading
        }

    fun setFontSize(fontSize: Float): SelectorItemBuilder =
        this.apply {
            this.fontSize = fontSize
        }

    /**
     * If createBuilder returns null the icon becomes null and build passes no icon; otherwise the
     * icon is tinted with the state's border color and sized to imageSize.
     */
    fun setIcon(
        iconType: IconSource,
        imageSize: IconSize,
        selectorState: SelectorState,
    ): SelectorItemBuilder =
        this.apply {
            icon =
                iconType
                    .createBuilder()
                    ?.setTintColor(selectorState.borderColor)
                    ?.setIconSize(imageSize)
        }

    /**
     * Replaces the default label style with the given font, the state's border color and centered
     * alignment.
     */
    fun setLabelStyle(fontDetails: FontDetails, selectorState: SelectorState): SelectorItemBuilder =
        this.apply {
            this.labelStyle = TextStyleBuilderImpl().withFontDetail(
                fontDetails
            ).withColor(selectorState.borderColor)
                .withTextAlign(TextAlign.Center).build()
        }

    fun setMaxLines(maxLines: Int): SelectorItemBuilder {
        this.maxLines = maxLines
        return this
    }

    /**
     * Same recipe as setLabelStyle, applied to the subheading.
     */
    fun setSubHeadingStyle(
        fontDetails: FontDetails,
        selectorState: SelectorState,
    ): SelectorItemBuilder =
        this.apply {
            this.subHeadingStyle = TextStyleBuilderImpl().withFontDetail(
                fontDetails
            ).withColor(selectorState.borderColor)
                .withTextAlign(TextAlign.Center).build()
        }

    class ItemStyle(
        var label: String,
        val maxLines: Int,
        val fontSize: Float,
        val icon: IconBuilder?,
        private val iconAlt: IconBuilder?,
        var labelStyle: TextStyle,
        var subHeading: String,
        var subHeadingStyle: TextStyle,
    ) {
        companion object {
            val ITEM_STYLE_TYPE = CoachMarkHelper.itemStyleType()
        }
    }

    /**
     * Each call creates a new ItemStyle from the current values, so the builder can be reused
     * after further setter calls.
     */
    fun build(): ItemStyle {
        return ItemStyle(
            label = label,
            maxLines = maxLines,
            fontSize = fontSize,
            icon = icon,
            iconAlt = iconFallback,
            labelStyle = labelStyle,
            subHeading = subHeading,
            subHeadingStyle = subHeadingStyle,
        )
    }

    companion object {

        val LABEL_TYPE = CoachMarkHelper.labelType()
    }
}
