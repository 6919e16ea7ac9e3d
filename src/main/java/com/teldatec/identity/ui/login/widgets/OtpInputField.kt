/*
 * Renders a row of single-digit boxes for entering a numeric code, with each box backed by its own
 * BasicTextField. The boxes share three remembered pieces of state: the list of entered digits,
 * one FocusRequester per box, and the index of the box drawn as focused. Typing a digit stores it,
 * reports the joined code through smsFulled and moves focus forward, while Backspace clears a box
 * and moves focus back. Flipping resetOtp empties every box and focuses the first one.
 * BoxDecoration reads the shared focus index to choose each box's border.
 */
package com.teldatec.identity.ui.login.widgets

import android.text.TextUtils
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.color.Color2
import app.ui.AppColors
import app.typography.TextStyleBuilderImpl
import app.font.FontFamilyBuilder
import kotlinx.coroutines.delay

@Composable
fun OtpInputField(
    smsCodeLength: Int,
    isError: Boolean,
    smsFulled: (String) -> Unit,
    resetOtp: Boolean
) {
    val keyboard = LocalSoftwareKeyboardController.current
    val focusedIndex = remember { mutableStateOf(0) }

    val focusManager = LocalFocusManager.current
    // Both lists are remembered without smsCodeLength as a key, so they keep the size from the
    // first composition, and every index lookup below relies on that size.
    val focusRequesters = remember { List(smsCodeLength) { FocusRequester() } }
    val enteredNumbers = remember { mutableStateListOf(*Array(smsCodeLength) { "" }) }

    // Runs on first composition and again each time resetOtp changes value. After requesting focus
    // on box 0 it waits 100 ms before asking for the keyboard.
    LaunchedEffect(resetOtp) {
        enteredNumbers.fill("")
        focusedIndex.value = 0
        focusRequesters[0].requestFocus()
        delay(100)
        keyboard?.show()
    }

    Row(
        Modifier.fillMaxWidth(), Arrangement.Center, Alignment.CenterVertically
    ) {

        for (index in 0..<smsCodeLength) {
            val boxText = enteredNumbers[index]
            BasicTextField(
                boxText,
                { value ->
                    if (TextUtils.isDigitsOnly(value)) {
                        // The incoming value is the box's old text plus the new input. One
                        // character means an empty box got a digit, and two means a filled box got
                        // another. Any other length that matches no branch changes nothing, so
                        // clearing a box is left to the key handler.
                        if (value.length == CharLength.ONE.value) {

                            enteredNumbers[index] = value.trim()
                            smsFulled(enteredNumbers.joinToString(""))
                            focusRequesters.getOrNull(index + 1)?.requestFocus()
                            // After the last box is filled, focusedIndex becomes smsCodeLength,
                            // which matches no box, so no box keeps the thicker border; with 4
                            // boxes, filling index 3 sets it to 4.
                            if (index + 1 == smsCodeLength) {
                                focusedIndex.value = index + 1
                                focusManager.clearFocus(force = true)
                            }

                        } else if (value.length == CharLength.TWO.value) {
                            // A further digit typed into a filled box only moves focus on
                            focusRequesters.getOrNull(index + 1)?.requestFocus()
                            if (index + 1 == smsCodeLength) {
                                focusedIndex.value = index + 1
                                focusManager.clearFocus(force = true)
                            }

                        } else if (value.length == CharLength.SIX.value) {
                            // A whole code pasted at once is spread over the boxes
                            value.toCharArray().forEachIndexed { i, digit ->
                                enteredNumbers[i] = digit.toString()
                                // This branch neither moves the FocusRequesters nor calls
                                // smsFulled; the full-length check after the field reports the
                                // pasted code on the next composition.
                                focusedIndex.value = i
                            }
                        }
                    }
                },
                modifier = Modifier
                    .width(AppColors.boxWidth)
                    .height(AppColors.boxHeight)
                    .testTag("otp_box_$index")
                    .focusRequester(focusRequesters[index])
                    .onFocusChanged {
                        if (it.isFocused) {
                            focusedIndex.value = index
                        }
                    }
                    .onKeyEvent {
                        // Backspace is consumed even on an empty box, where it only moves focus
                        // back. With boxes "1","2","" focused on index 2, one press moves focus to
                        // index 1, and a second press clears "2", reports "1" and focuses index 0.
                        // On index 0, getOrNull(-1) yields null, so focus stays.
                        val currentValue = enteredNumbers.getOrNull(index).orEmpty()
                        if (it.key == Key.Backspace) {
                            if (currentValue.isNotEmpty()) {
                                enteredNumbers[index] = ""
                                smsFulled(enteredNumbers.joinToString(""))
                            }
                            focusRequesters.getOrNull(index - 1)?.requestFocus()
                            true
                        } else {
                            false
                        }
                    },
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number
                ),
                decorationBox = {
                    BoxDecoration(index, enteredNumbers[index], isError = isError, focusedIndex)
                },
            )
            // The joined code reaches smsCodeLength only when every box holds exactly one digit.
            val otpValue = enteredNumbers.joinToString("")
            if (otpValue.length == smsCodeLength) {
                smsFulled(otpValue)
            }
            Spacer(modifier = Modifier.width(AppColors.boxSpacing))
        }
    }
}


@Composable
fun BoxDecoration(
    index: Int,
    text: String,
    isError: Boolean,
    focusedIndex: MutableState<Int>
) {
    val shape = RoundedCornerShape(4.dp)
    // Error takes priority over every other state, focus comes next, and a filled box gets the
    // same colour as the focused one; only an empty, unfocused, error-free box is inactive.
    val borderColor by animateColorAsState(
        targetValue = when {
            isError -> Color2.error.color
            index == focusedIndex.value -> Color2.active.color
            text.isNotEmpty() -> Color2.active.color
            else -> Color2.inactive.color
        },
        label = "color"
    )
    // The border width depends only on focus, so a focused box in the error state still gets the
    // wider border.
    val borderStroke =
        BorderStroke(if (index == focusedIndex.value) AppColors.focusedBorderWidth else 1.dp, borderColor)

    Box(
        Modifier
            .clip(shape)
            .border(borderStroke, shape),
        Alignment.Center
    ) {
        Text(
            text,
            style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().build().fontDetail())
                .build()
        )
    }
}
