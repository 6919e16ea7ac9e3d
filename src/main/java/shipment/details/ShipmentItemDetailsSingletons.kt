/*
 * Keeps three fixed composable lambdas in one object, so each template is a single shared
 * instance. Two of them delegate to info composables, and one stacks two bundle notes.
 */
package shipment.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.impression.composeStringResource
import app.ui.AppColors
import com.teldatec.features.postorder.R
import lorletra.BundleNoteInfoView

/**
 * Singleton composable lambdas used by ShipmentItemDetailsFragment.
 */
internal object ShipmentItemDetailsSingletons {
    val ReturnInfoTemplate: @Composable () -> Unit = {
        app.postorder.view.ReturnInfoComposable()
    }

    val NonReturnableInfoTemplate: @Composable () -> Unit = {
        app.postorder.view.NonReturnableInfoComposable()
    }

    /**
     * Shows two bundle notes in a column, spaced by the app's item spacing.
     */
    val BundleInfoTemplate: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(AppColors.itemSpacing()),
        ) {
            // Each note's text is resolved from a string resource during composition.
            BundleNoteInfoView(composeStringResource(R.string.bundle_return_via_customer_care_desc))
            BundleNoteInfoView(composeStringResource(R.string.bundle_return_together_desc))
        }
    }
}
