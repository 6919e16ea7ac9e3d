/*
 * Draws one labelled radio button for a value of type T. The row counts as selected when the
 * shared selectedId state equals that value. Both the button and its label pass the value to
 * onClickListener. The caller owns the selection state and must update it in the listener, or the
 * row never changes.
 */
package designsystem.radiobutton

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.color.Color2
import app.font.FontFamilyBuilder
import app.text.StyledText
import app.typography.SpanStyleBuilderImpl
import app.ui.AppColors

object RadioButtonsImpl {

    @Composable
    fun <T : Any> RadioButtonWidget(
        modifier: Modifier,
        selectedId: State<T?>,
        description: String,
        data: T,
        radioButtonColor: RadioButtonColors,
        onClickListener: (T) -> Unit,
    ) {
        Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // This uses equals, so T needs meaningful equality. A null selectedId matches no row,
            // because data is never null.
            val isSelected = (selectedId.value == data)
            RadioButton(
                modifier = Modifier.size(AppColors.radioButtonSize),
                selected = isSelected,
                onClick = { onClickListener(data) },
                colors = radioButtonColor
            )
            // The spacer has zero width, so its end padding alone sets the gap between the button
            // and the label.
            Spacer(modifier = Modifier.padding(start = 0.dp, end = AppColors.spacing))
            // The selected label is bold in the primary color and the others are regular. The
            // whole label is clickable, just like the button.
            Text(
                if (isSelected) {
                    StyledText.styledText(
                        description,
                        SpanStyleBuilderImpl().withFontDetail(FontFamilyBuilder().fonts().bold()).color(Color2.primary)
                    )
                } else {
                    StyledText.styledText(
                        description,
                        SpanStyleBuilderImpl().withFontDetail(FontFamilyBuilder().fonts().regular())
                    )
                },
                modifier = Modifier.clickable(onClick = { onClickListener(data) })
            )
        }
    }


}
