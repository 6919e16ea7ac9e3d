/*
 * Renders a delivery-option chooser made of a heading, a scrolling list of radio-button rows built
 * from the given strings, and a proceed button. Each string is matched against MoveTarget entry
 * names to pick its label and icon. Selection lives in one remembered string state owned by the
 * composable. Tapping a row or its radio button writes the item into that state, and every row
 * recomputes its highlight from it. The proceed button turns active only once the state is
 * non-blank, and it then hands the chosen string to onSelect.
 */
package checkout.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cysanex.base.R.color
import com.cysanex.base.R.drawable
import com.teldatec.common.checkout.R.string
import com.teldatec.features.cart.R
import checkout.view.MoveTarget.MoveToCnc
import checkout.view.MoveTarget.MoveToNow
import checkout.view.MoveTarget.MoveToStandardFromCnc
import theme.buttonBackground
import theme.rippleColor
import app.typography2.bodyRegular
import app.typography2.bodyStrong
import app.typography2.footnote

/**
 * Items are compared by plain string equality, so two equal strings in list would highlight
 * together. When onSelect is null, the proceed tap still runs but has no effect.
 */
@Composable
fun DeliveryTypeSelectorView(
    list: List<String>,
    onSelect: ((String) -> Unit)?,
) {
    // An empty string stands for "nothing chosen yet". The same blank check later decides whether
    // the proceed button is enabled.
    val selected = remember {
        mutableStateOf("")
    }
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = stringResource(id = R.string.delivery_type_selector),
            style = bodyStrong
        )
        LazyColumn(modifier = Modifier.padding(top = 4.dp, bottom = 12.dp)) {
            items(list.size) { index ->
                val item = list[index]
                // Only an item equal to one of the three MoveTarget names gets a label. For
                // example, an item equal to MoveToCnc.name shows the cnc_label string, and any
                // other string gets an empty label.
                val name = when(item){
                    MoveToNow.name -> { stringResource(id = string.now_delivery)}
                    MoveToStandardFromCnc.name -> { stringResource(id = R.string.label_standard_delivery)}
                    MoveToCnc.name -> { stringResource(id = R.string.cnc_label)}
                    else -> {""}
                }
                // Uses the same matching as the label to choose the drawable, and yields null for
                // unmatched items.
                val icon = when(item){
                    MoveToNow.name -> { drawable.ic_shop_now_selected }
                    MoveToStandardFromCnc.name -> { drawable.ic_shop_all_unselected }
                    MoveToCnc.name -> { drawable.ic_storefront }
                    else -> { null }
                }
                // Derived per row on each recomposition, so after a tap only the newly chosen row
                // reads as selected. A blank item, if chosen, still leaves the proceed button
                // disabled.
                val isSelected = item == selected.value
                // The whole row is clickable with a ripple, so tapping the icon or text selects
                // the item just like the radio button's own onClick does.
                Row(
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(color = rippleColor)
                        ) { selected.value = item }
                        .fillMaxWidth()
                        .padding(vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.padding(start = 14.dp))
                    RadioButton(
                        selected = isSelected,
                        onClick = { selected.value = item },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = colorResource(id = color.colorPrimary),
                            unselectedColor = Color.Black
                        )
                    )
                    Spacer(modifier = Modifier.padding(start = 14.dp))
                    // The icon tint follows isSelected, using the primary colour when selected and
                    // black otherwise; the text below applies the same rule to its colour and
                    // weight.
                    Image(
                        painter = painterResource(id = icon ?: 0),
                        contentDescription = "",
                        modifier = Modifier
                            .size(width = 24.dp, height = 20.dp),
                        colorFilter = ColorFilter.tint(
                            if (isSelected)
                                colorResource(id = color.colorPrimary)
                            else
                                Color.Black
                        )
                    )
                    Spacer(modifier = Modifier.padding(start = 14.dp))
                    Text(text = name,
                        color = if (isSelected)
                            colorResource(id = color.colorPrimary)
                        else
                            Color.Black,
                        style = if(isSelected) bodyStrong else bodyRegular
                    )
                }
            }
        }
        // While nothing is selected, the background is drawn at 20% alpha and clickable is
        // disabled. Because clickable is placed before padding, the vertical padding is part of
        // the touch area.
        Text(
            text = stringResource(string.proceed_post_order),
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    if (selected.value.isBlank()) buttonBackground.copy(alpha = 0.2f) else buttonBackground,
                    RoundedCornerShape(4.dp)
                )
                .clickable(
                    enabled = selected.value.isNotBlank(),
                    onClick = { onSelect?.invoke(selected.value) }
                )
                .padding(vertical = 14.dp),
            textAlign = TextAlign.Center,
            style = footnote.copy(color = Color.White)
        )
    }
}
