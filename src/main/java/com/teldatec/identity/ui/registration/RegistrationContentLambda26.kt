/*
 * Resolves a tap at a character offset in the terms text to one of two listeners. It fetches the
 * string annotations at that offset, uses only the first one, and compares its item with the terms
 * tag and then with the privacy tag.
 */
package com.teldatec.identity.ui.registration

import androidx.compose.ui.text.AnnotatedString
import kotlin.jvm.internal.Lambda

internal class RegistrationContentLambda26(
    private val termAndConditionAnnotatedString: AnnotatedString,
    private val termAnsConditionTag: String,
    private val carrefourTermAndConditionLitener: () -> Unit,
    private val privacyPolicyTag: String,
    private val carrefourPrivacyPolicyListener: () -> Unit
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(offset: Int) {
        val suppTermAndConditionAnnotatedString = this.termAndConditionAnnotatedString
        // Start and end are both the tapped offset, so this returns only annotations overlapping
        // that single position, whatever their tag. An empty list means the tap hit plain text,
        // and then nothing is called.
        val listAnnotationStringsListStringAnnotation = suppTermAndConditionAnnotatedString.getStringAnnotations(offset, offset)
        val mapStringAnnotation = listAnnotationStringsListStringAnnotation.firstOrNull()
        if (mapStringAnnotation != null) {
            val suppMapStringAnnotation: AnnotatedString.Range<String> = mapStringAnnotation
            // The terms tag is checked first, so if both tags held the same string the privacy
            // listener would never run. An item that matches neither tag is ignored.
            if (suppMapStringAnnotation.item == termAnsConditionTag) {
                val suppCarrefourTermAndConditionLitener = this.carrefourTermAndConditionLitener
                suppCarrefourTermAndConditionLitener()
            } else {
                val objectPrivacyPolicyTag = this.privacyPolicyTag

                if (suppMapStringAnnotation.item.equals(objectPrivacyPolicyTag)) {
                    val suppCarrefourPrivacyPolicyListener = this.carrefourPrivacyPolicyListener
                    suppCarrefourPrivacyPolicyListener()
                }
            }
        }
    }
}
