/*
 * Draws a column of settings, one card per ScngSettingItem, each with a title, a subtitle and a
 * switch. SCNGSettingScreen lays out the list and passes each item and the shared callback to
 * SCNGSettingRow. Each row keeps its own checked state, seeded from its item. Toggling a switch
 * updates that state and reports the item's key and new value through the callback.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.AppColors
import app.color.TextColor
import app.typography.TextStyleBuilderImpl
import app.font.FontFamilyBuilder
import app.color.Color2
import androidx.compose.ui.graphics.Color
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text

/**
 * Draws one setting as a white rounded card, with the text on the left and the switch vertically
 * centred on the right.
 */
@Composable
private fun SCNGSettingRow(item: ScngSettingItem, callback: (String, Boolean) -> Unit) {

    // Local toggle state, seeded from the item's initial value
    val isChecked = remember {
        // remember has no key, so item.value is read only on first composition; a different value
        // passed later for this row does not reset the switch.
        mutableStateOf(item.value)
    }
    Row(
        modifier = Modifier.fillMaxWidth()
            .background(
                Color.White,
                shape = RoundedCornerShape(AppColors.itemSpacing)
            ).padding(
                start = AppColors.contentPadding,
                top = AppColors.contentPadding,
                end = AppColors.innerSpacing,
                bottom = AppColors.contentPadding
            ),
        horizontalArrangement = Arrangement.SpaceAround
    ) {
        // weight(1F) gives the text all the width the switch leaves, so long titles wrap instead
        // of pushing the switch off the card.
        Column(modifier = Modifier.fillMaxWidth().weight(1F)) {
            Text(
                text = item.title,
                style = TextStyleBuilderImpl()
                    .withFontDetail(FontFamilyBuilder().typography().titleFont())
                    .withColor(TextColor.primary())
                    .build()
            )
            Text(
                text = item.subTitle,
                modifier = Modifier.padding(top = AppColors.innerSpacing),
                style = TextStyleBuilderImpl()
                    .withFontDetail(FontFamilyBuilder().typography().subtitleFont())
                    .withColor(TextColor.primary())
                    .build()
            )
        }
        // Local state is set before the callback, so the switch flips even if the caller ignores
        // the change; the callback receives the key, not the item.
        Switch(
            checked = isChecked.value,
            onCheckedChange = {
                isChecked.value = it
                callback(item.key, it)
            },
            modifier = Modifier.align(Alignment.CenterVertically),
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color2.Default.color,
                checkedTrackColor = Color2.Primary.color
            )
        )
    }
}

@Composable
fun SCNGSettingScreen(items: List<ScngSettingItem>, callback: (String, Boolean) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppColors.contentPadding),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // Every item, the first included, gets an itemSpacing gap above it; an empty list draws
        // only the padded outer column.
        items.forEach { item ->
            Column(
                modifier = Modifier.padding(top = AppColors.itemSpacing).fillMaxWidth().wrapContentHeight()
            ) {
                SCNGSettingRow(item = item, callback)
            }
        }
    }
}
