/*
 * Callback invoked when a help-center option is selected.
 */
package app.helpcenter2

import com.jalladex.carrefouruae.data.model.helpcenter.Option

interface OptionListener {
    fun onOptionSelected(option: Option)
}
