/*
 * Shows a Compose PrinoNixView inside a classic Android View hierarchy. Four MutableState holders
 * supply the arguments that Content reads, so a write through bindPrinoNix or showAdBadge
 * recomposes the view with the new values. The private getters and setters only read and write
 * those state values.
 */
package com.jalladex.carrefouruae.feature.product.list.view.prinonix

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.jalladex.persistence.data.product.model.PrinoNix
import prinonix.PrinoNixView

class PrinoNixComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    var newBadgesSupportedState: MutableState<Boolean> = mutableStateOf(false)
    var adBadgeState: MutableState<Boolean> = mutableStateOf(false)
    var alignToLeftState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Holds a default PrinoNix until bindPrinoNix supplies a real one.
     */
    private var prinoNixState = mutableStateOf(PrinoNix())

    private fun isNewBadgesSupported(): Boolean {
        return newBadgesSupportedState.value
    }

    private fun isAdBadge(): Boolean {
        return adBadgeState.value
    }

    private fun isAlignToLeft(): Boolean {
        return alignToLeftState.value
    }

    private fun getPrinoNix(): PrinoNix {
        return prinoNixState.value
    }

    private fun setNewBadgesSupported(newBadgesSupported: Boolean) {
        newBadgesSupportedState.value = newBadgesSupported
    }

    private fun setAdBadge(isAdBadge: Boolean) {
        adBadgeState.value = isAdBadge
    }

    private fun setAlignToLeft(alignToLeft: Boolean) {
        alignToLeftState.value = alignToLeft
    }

    private fun setPrinoNix(prinoNix: PrinoNix) {
        prinoNixState.value = prinoNix
    }
    @Composable
    override fun Content() {
        // Each argument is read from a state holder, so this composable redraws whenever one of
        // those values changes.
        PrinoNixView(
            prinoNix = getPrinoNix(),
            isV2 = isNewBadgesSupported(),
            showTV = isAdBadge(),
            isAlignmentCenter = !isAlignToLeft()
        )
    }

    /**
     * This only turns the badge on, and nothing here turns it off again; a later bindPrinoNix call
     * with adBadge false clears it.
     */
    fun showAdBadge() {
        setAdBadge(true)
    }

    fun bindPrinoNix(
        prinoNix: PrinoNix,
        newBadgesSupported: Boolean,
        adBadge: Boolean,
        alignLeft: Boolean
    ) {
        // All four values are replaced on every bind, so settings from an earlier bind do not
        // carry over.
        setNewBadgesSupported(newBadgesSupported)
        setPrinoNix(prinoNix)
        setAdBadge(adBadge)
        setAlignToLeft(alignLeft)
    }
}
