/*
 * Renders the dialog for creating a new list. A scrollable column holds a title, a name field with
 * a checkbox and a selectable card for the adding method, and a submit button sits below it.
 * CreateNewListDialog owns four remembered states: the name, the home checkbox flag, the chosen
 * method and the error text. It passes them down so NameEditTextWithDefaultCheckBox and OptionView
 * edit them in place, and each recomposition re-evaluates whether the button is enabled.
 * Submitting either fills the error text or hands name, method and flag to the event handler's
 * onItemSelected. IconWithTextView is a separate, centered image, title and text block.
 */
package wishlist.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.AppColors.color58
import colors.color64
import app.theme2.AppColors.color65
import app.color.Color2
import com.jalladex.carrefouruae.R
import wishlist.ui.BaseSubmitButton
import wishlist.ui.NameEditTextWithDefaultCheckBox
import app.impression.composeStringResource
import textstyles.secondaryTextStyle
import app.typography2.disabledText
import app.typography2.headlineMedium

/**
 * Built on first access by invoking DialogStateHolderFactory, so it holds a
 * NewListFlowEventWrapper whose callbacks are no-ops and whose progress flag is false.
 */
private val dialogStateLazy = lazy { DialogStateHolderFactory() }

@Composable
fun CreateNewListDialog(eventWrapper: ListItemEventHandler) {
    // These states survive recomposition but reset when the dialog leaves composition.
    // addingItemMethod starts at 0, which matches the only option rendered below, and the enable
    // check treats -1 as no choice.
    val name = remember { mutableStateOf("") }
    val willShowAddListOnHome = remember { mutableStateOf(false) }
    val addingItemMethod = remember { mutableStateOf(0) }
    // An empty string means no error. Any non-empty value disables the submit button, and this
    // composable never clears it itself.
    val error = remember { mutableStateOf("") }

    // Resolved during composition so the click handler below can use the plain string.
    val emptyError = composeStringResource(R.string.listname_empty_field_error_message)

    Box(modifier = Modifier.padding(24.dp)) {
        Column {
            // weight with fill = false lets this column take at most the space left after the
            // button, so long content scrolls while the submit button stays on screen.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f, fill = false)
            ) {
                Text(
                    text = composeStringResource(R.string.create_new_list_title_dialog),
                    style = headlineMedium
                )
                Spacer(modifier = Modifier.height(24.dp))
                NameEditTextWithDefaultCheckBox(
                    text = name,
                    error = error,
                    checked = willShowAddListOnHome
                )
                Spacer(modifier = Modifier.height(14.dp))
                Text(
                    text = composeStringResource(R.string.select_method_adding_item),
                    style = secondaryTextStyle
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Only option 0 is offered, and selecting it writes 0 into addingItemMethod.
                OptionView(addingItemMethod, option = 0)
                Spacer(modifier = Modifier.height(16.dp))
            }
            BaseSubmitButton(
                text = composeStringResource(R.string.wishlist_countinue_create_list),
                enabled = isCreateListButtonEnabled(name, error, addingItemMethod)
            ) {
                // Whitespace-only names such as "  " count as blank and show the empty-field
                // message instead of submitting.
                if (name.value.isBlank()) {
                    error.value = emptyError
                } else {
                    // Arguments go in the order name, method index, home-checkbox flag.
                    eventWrapper.onItemSelected.invoke(
                        name.value,
                        addingItemMethod.value,
                        willShowAddListOnHome.value
                    )
                }
            }
        }
    }
}

/**
 * Stacks an image over a centered title and text, and reuses text as the image's content
 * description.
 */
@Composable
fun IconWithTextView(
    painter: Painter,
    title: String,
    text: String
) {
    Column(
        modifier = Modifier
            .padding(top = 29.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painter, contentDescription = text)
        Spacer(modifier = Modifier.height(7.dp))
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = headlineMedium
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = text,
            textAlign = TextAlign.Center,
            style = secondaryTextStyle
        )
    }
}

/**
 * Draws one selectable card for an adding method and writes option into optionSelectedState when
 * it is picked. For example, option 0 with state 0 gets a color64 fill and a color58 border;
 * otherwise the card gets a white fill and the default border color.
 */
@Composable
fun OptionView(optionSelectedState: MutableState<Int>, option: Int) {
    val isSelected = option == optionSelectedState.value
    val transitionModifier = if (isSelected) {
        Modifier.background(color64)
    } else {
        Modifier.background(Color.White)
    }
    val borderModifier = if (isSelected) {
        color58
    } else {
        Color2.defaultBorderColor().value
    }

    // Option 0 maps to one title and description pair, and every other value, including -1, maps
    // to the second pair.
    val title = when (option) {
        0 -> {
            composeStringResource(R.string.add_items_as_i_shop)
        }

        else -> composeStringResource(R.string.add_items_as_my_own)

    }
    val description = when (option) {
        0 -> {
            composeStringResource(R.string.search_items_you_want)
        }

        else -> composeStringResource(R.string.search_tags_as_you_want)

    }
    val keyboardController = LocalSoftwareKeyboardController.current
    Box(
        modifier = transitionModifier
            .border(1.dp, borderModifier, RoundedCornerShape(4.dp))
            .clickable {
                optionSelectedState.value = option
                keyboardController?.hide()
            }
    ) {
        Row(modifier = Modifier.padding(24.dp)) {
            androidx.compose.material.RadioButton(
                isSelected,
                onClick = {
                    optionSelectedState.value = option
                },
                colors = RadioButtonDefaults.colors(selectedColor = color65)
            )
            Spacer(
                modifier = Modifier
                    .width(12.dp)
            )
            Column(
                content = {
                    Text(
                        text = title,
                        style = disabledText
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                    Text(
                        text = description,
                        style = secondaryTextStyle
                    )
                }
            )
        }
    }
}

/**
 * True only when the name has non-whitespace text, no error is set and a method is chosen. For
 * example, "Gifts", "", 0 gives true, while a name of "  " or any error message gives false.
 */
private fun isCreateListButtonEnabled(
    name: MutableState<String>,
    error: MutableState<String>,
    addingItemMethod: MutableState<Int>
) = name.value.isNotBlank() && error.value.isEmpty() && addingItemMethod.value != -1
