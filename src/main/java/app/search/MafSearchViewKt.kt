/*
 * Draws a rounded, bordered search bar with a magnifier icon, a single-line text field and a clear
 * button that fades in and out. SearchViewWithOutCTA owns the current text and the clear-button
 * flag as remembered state. It passes the text down to OutLineSearchView, which renders the field
 * with a fading placeholder. Each edit comes back up through a callback that notifies the caller,
 * stores the text and recomputes whether the clear button shows. Tapping the clear button resets
 * both pieces of state and notifies the caller.
 */
package app.search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.cysanex.designsystem.R
import app.color.Color2
import dimens.Dimens
import typography.AppTypography
import app.icons.IconBuilder
import app.icons.IconSize
import app.typography.TextStyleBuilder

/**
 * Renders a controlled BasicTextField: it shows exactly the value it is given and hands every edit
 * to onSearchTextChanged unchanged, so the text only changes on screen once the caller writes it
 * back.
 */
@Composable
private fun OutLineSearchView(
    value: String,
    placeholderText: String = SearchViewLiterals.placeholderText,
    modifier: Modifier,
    onSearchTextChanged: (String) -> Unit,
    textStyle: TextStyleBuilder,
    size: IconLayout,
) {
    // Starts from SearchViewLiterals.hideHintInitial and is then overwritten on every focus change
    // by the modifier below.
    var focusedState = remember { mutableStateOf(SearchViewLiterals.hideHintInitial) }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Appends the focus listener after the caller's modifiers, so a focusRequester already in the
    // chain still targets this same field.
    val modifier = modifier.onFocusChanged { focusedState.value = it.isFocused }
    // The Search IME action only hides the keyboard; searching is driven by onValueChange, which
    // fires on every keystroke rather than on submit.
    BasicTextField(
        modifier = modifier,
        value = value,
        onValueChange = onSearchTextChanged,
        singleLine = SearchViewLiterals.singleLine,
        maxLines = SearchViewLiterals.maxLines,
        textStyle = textStyle.build(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = {
            keyboardController?.hide()
        })
    ) { innerTextField ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.wrapContentSize()) {
                // The placeholder fades in when value becomes empty and fades out on the first
                // typed character, for example from "" to "a".
                androidx.compose.animation.AnimatedVisibility(
                    visible = value.isEmpty(),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // The placeholder style is fixed to inputText typography in the neutral colour
                    // and ignores the textStyle parameter used for typed text.
                    Text(
                        text = placeholderText,
                        style = TextStyleBuilder()
                            .typography(AppTypography().styles().inputText())
                            .color(Color2.neutral())
                            .build()
                    )
                }
                // Always visible, so the editable text shares the Box with the placeholder, which
                // shows over it while value is empty.
                androidx.compose.animation.AnimatedVisibility(
                    visible = true,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // The editable text is always composed, so the cursor exists even when value
                    // is empty.
                    innerTextField()
                }
            }
        }
    }
}

/**
 * Keeps the text internally, so callers can only observe it through onSearchTextChanged and cannot
 * preset or replace it; searchViewRadius sets the corner radius of the outer Surface.
 */
@Composable
public fun SearchViewWithOutCTA(
    textStyle: TextStyleBuilder,
    modifier: Modifier = Modifier,
    onSearchTextChanged: (String) -> Unit,
    placeholderText: String,
    size: IconLayout,
    searchViewRadius: SearchViewRadius,
) {
    // Attached to the field's modifier so that any focus request made through it lands on the text
    // field.
    val focusRequester = remember { FocusRequester() }
    // Mirrors whether text is non-empty and is updated in both the edit handler and the clear
    // handler, so the two stay consistent.
    val shouldShowClearButton = remember { mutableStateOf(SearchViewLiterals.showClearButtonInitial) }
    val text = remember { mutableStateOf(SearchViewLiterals.initialText) }
    val elevation = SearchViewLiterals.elevation.dp
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(searchViewRadius.radius),
        border = BorderStroke(SearchViewLiterals.borderWidth.dp, Color2.neutral().toColor()),
        elevation = elevation
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Applying start padding to an empty Spacer makes it a fixed gap before the magnifier
            // icon.
            Spacer(Modifier.padding(start = Dimens.iconStartSpacing))
            IconBuilder().setIconSize(IconSize.Size24.instance)
                .setTintColor(Color2.neutral())
                .setPainter(painterResource(id = R.drawable.ic_magnify_thick)).buildIcon()

            // Weight lets the field take the row width left over between the icon and the clear
            // button, and top and bottom padding both come from size.config.bottom. Each edit
            // calls the caller first, then stores the text, then sets the flag: "a" has length 1,
            // which shows the button, and deleting back to "" hides it.
            OutLineSearchView(
                value = text.value,
                placeholderText,
                modifier = Modifier
                    .padding(
                        start = Dimens.fieldStartPadding,
                        top = size.config.bottom.dp,
                        bottom = size.config.bottom.dp
                    )
                    .weight(SearchViewLiterals.searchFieldWeight)
                    .height(Dimens.fieldHeight)
                    .focusRequester(focusRequester),
                onSearchTextChanged = {
                    onSearchTextChanged(it)
                    text.value = it
                    shouldShowClearButton.value = text.value.length > 0
                },
                textStyle = textStyle,
                size
            )

            // Shown only while the flag is true, which means while the stored text is non-empty.
            AnimatedVisibility(
                visible = shouldShowClearButton.value,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                Column(
                    modifier = Modifier
                        .clickable {
                            // Resets the local flag and text from SearchViewLiterals, then reports
                            // SearchViewLiterals.clickInvokeText to the caller, so the caller
                            // hears about the clear even though no keystroke happened.
                            shouldShowClearButton.value = SearchViewLiterals.clickSetBoolean
                            text.value = SearchViewLiterals.clickSetText
                            onSearchTextChanged(SearchViewLiterals.clickInvokeText)
                        }
                        .padding(size.config.bottom.dp)
                ) {
                    // The clear icon takes its size from size.config.iconSize, unlike the
                    // magnifier, which is fixed at Size24.
                    IconBuilder().setIconSize(size.config.iconSize)
                        .setTintColor(Color2.neutral())
                        .setPainter(painterResource(id = R.drawable.ic_xcircle_filled)).buildIcon()
                }
            }
        }
    }
}
