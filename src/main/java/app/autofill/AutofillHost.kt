/*
 * Ties a view to an AutofillRegistry. It fetches AutofillManager from the view's context at
 * construction, throws if it is absent, and marks the view important for autofill.
 */
package app.autofill

import android.view.View
import android.view.autofill.AutofillManager

class AutofillHost(
    val view: View,
    val registry: AutofillRegistry
) : AutofillProvider {
    val autofillManager: AutofillManager =
        view.context.getSystemService(AutofillManager::class.java)
            ?: error("Autofill service could not be located.")

    init {
        // Enable autofill for this view
        view.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
    }
}
