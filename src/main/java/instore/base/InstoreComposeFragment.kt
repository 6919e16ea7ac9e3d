/*
 * Fragment base whose view is a full-size ComposeView, with a Column that hosts the subclass's
 * ComposeContent. After the view is created, onViewCreated runs the superclass code first and then
 * the subclass's setupViews.
 */
package instore.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.cysanex.base.presentation.BaseFragment

abstract class InstoreComposeFragment : BaseFragment() {

    override fun bindView(inflater: LayoutInflater, container: ViewGroup?): View {
        // requireContext throws if this runs while the fragment is not attached.
        return ComposeView(requireContext()).apply {
            setContent {
                Column(
                    modifier = Modifier.fillMaxSize()
                ) {
                    ComposeContent()
                }
            }
        }
    }

    @Composable
    abstract fun ComposeContent()

    /**
     * Called from onViewCreated once the view has been created.
     */
    abstract fun setupViews()

    /**
     * Does nothing when the fragment has no context.
     */
    fun openSettings() {
        context?.let { safeContext -> InStoreHelper.openAppSettings(safeContext) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the superclass's onViewCreated, so the base setup is already done.
        setupViews()
    }
}
