/*
 * Semantics lambda that marks its node as a traversal group, so accessibility focus visits the
 * node's children together before moving on.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.customview

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import kotlin.Unit

object ActionableSemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.isTraversalGroup = true
    }
}
