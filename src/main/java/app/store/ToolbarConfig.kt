/*
 * Bundles toolbar settings as resource ids, flags and optional click and binding callbacks.
 */
package app.store

import androidx.databinding.ViewDataBinding
import com.jalladex.carrefouruae.landeria.R

/**
 * elevation holds a dimension resource id, not pixels; only toolbarTitleAsString is mutable.
 */
data class ToolbarConfig(
    val backButton: BackButtonType,
    val toolbarTitleResId: Int,
    val toolbarImageResId: Int,
    val howItWorksSupported: Boolean,
    val elevation: Int = R.dimen.layoutMargin4,
    val showSeparators: Boolean = false,
    val rightIcon: Int? = null,
    val rightClick: (() -> Unit)? = null,
    val callback: ((ViewDataBinding) -> Unit)? = null,
    var toolbarTitleAsString: String? = null
)
