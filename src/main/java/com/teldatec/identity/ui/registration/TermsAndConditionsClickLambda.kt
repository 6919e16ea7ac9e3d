/*
 * Tap handler for the terms-and-conditions text: a tap on any annotated character offset calls the
 * listener, and taps elsewhere are ignored.
 */
package com.teldatec.identity.ui.registration

import androidx.compose.ui.text.AnnotatedString

class TermsAndConditionsClickLambda(
    private val annotatedString: AnnotatedString,
    private val shareTermAndConditionListener: () -> Unit,
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        annotatedString.getStringAnnotations(it, it).firstOrNull()?.let {
            shareTermAndConditionListener.invoke()
        }
    }
}
