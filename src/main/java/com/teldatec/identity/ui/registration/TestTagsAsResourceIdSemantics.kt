/*
 * Semantics block that turns on testTagsAsResourceId, so test tags in this subtree appear as
 * resource ids to UI testing tools.
 */
package com.teldatec.identity.ui.registration

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

object TestTagsAsResourceIdSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
