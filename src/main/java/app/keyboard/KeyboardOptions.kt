package app.keyboard

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PlatformImeOptions

/**
 * Configures the software keyboard related options.
 *
 * @param [capitalization] defines what type of capitalization will keyboard use by default.
 * @param [autoCorrect] informs the keyboard to enable auto correct suggestions.
 * @param [keyboardType] indicates what type of keyboard should be shown like number pad etc
 * @param [imeAction] informs the keyboard to change its 'Enter' key to specific action
 * @param [platformImeOptions] for third party keyboard to indicate what to do.
 */
data class KeyboardOptions(
    val capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    val autoCorrect: Boolean = true,
    val keyboardType: KeyboardType = KeyboardType.Text,
    val imeAction: ImeAction = ImeAction.Default,
    val platformImeOptions: PlatformImeOptions? = null,
) {
    /**
     * singleLine is not stored here and must come from the caller; every other field is copied
     * unchanged into the ImeOptions.
     */
    fun toImeOptions(singleLine: Boolean) = ImeOptions(
        singleLine = singleLine,
        capitalization = capitalization,
        autoCorrect = autoCorrect,
        keyboardType = keyboardType,
        imeAction = imeAction,
        platformImeOptions = platformImeOptions,
    )

    /**
     * Default equals any KeyboardOptions() because data-class equality compares all five fields.
     */
    companion object {
        /**
         * The default [KeyboardOptions]. Equivalent to the one created by
         * `KeyboardOptions()` constructor.
         */
        val Default = KeyboardOptions()
    }
}
