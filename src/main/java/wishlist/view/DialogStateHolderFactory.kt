/*
 * Builds a placeholder NewListFlowEventWrapper whose callbacks are all no-ops and whose progress
 * flag starts false.
 */
package wishlist.view

import androidx.compose.runtime.mutableStateOf

object DialogStateHolderFactory : () -> NewListFlowEventWrapper {
    override fun invoke(): NewListFlowEventWrapper {
        // Each call creates a fresh state, so separate wrappers never share a progress flag.
        val defaultState = mutableStateOf(false)
        return NewListFlowEventWrapper(
            onCloseDialog = NoOpAction,
            onSubmitNewListOption = NoOpTripleHandler,
            onSelectNewListOption = NoOpPairHandler,
            doShowProgress = defaultState
        )
    }

}
