/*
 * Embeds a Compose address bar in a classic View hierarchy. Page components and address text live
 * in Compose state holders that are handed to AddressBarViewCompose, so the plain setters below
 * trigger recomposition without re-running Content. Address-change taps from the composable are
 * forwarded to at most one RetryListener.
 */
package com.jalladex.cms.feature.addressbarcomponent

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import common.retry.RetryListener
import com.jalladex.persistence.data.cms.pagestructure.model.Components
import ui.addressbar.AddressBarViewCompose

class AddressBarViewAbstractCompose @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * The state objects themselves, not their values, go to the composable, which lets it read
     * current values and recompose when these holders are written.
     */
    private val pageStructureState = mutableStateOf(value = Components())
    private val addressTextState = mutableStateOf(value = "")

    private var pageStructure: Components
        get() = pageStructureState.value
        set(value) {
            pageStructureState.value = value
        }

    private var selectedAddressText: String
        get() = addressTextState.value
        set(value) {
            addressTextState.value = value
        }

    private var addressChangeListener: RetryListener? = null

    @Composable
    override fun Content() {
        AddressBarViewCompose(pageStructureState, addressTextState, ::onAddressChange)
    }

    private fun onAddressChange() {
        // With no listener registered, the tap is silently ignored.
        addressChangeListener?.onRetry()
    }

    fun updateAddressBar(
        pageStructureState: Components,
        addressText: String
    ) {
        this.pageStructure = pageStructureState
        this.selectedAddressText = addressText
    }

    fun setAddress(addressText: String) {
        this.selectedAddressText = addressText
    }

    // Only the first listener set is kept.
    fun setOnAddressChangeListener(listener: RetryListener?) {
        // Passing null while none is set leaves the slot empty, so a later call can still register
        // a listener.
        if (this.addressChangeListener == null) {
            this.addressChangeListener = listener
        }
    }
}
