/*
 * Base field state: subclasses define isValid and showError, while text, error and errorMsg start
 * as empty, true and empty.
 */
package app.maf.inputfield

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

abstract class MafInputFieldStateV2 {
    abstract fun isValid(): Boolean
    abstract fun showError()

    val text: MutableState<String> = mutableStateOf("")
    val error: MutableState<Boolean> = mutableStateOf(true)
    val errorMsg: MutableState<String> = mutableStateOf("")
}
