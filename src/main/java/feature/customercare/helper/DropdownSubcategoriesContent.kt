/*
 * Supplies the body of a dropdown menu as a Compose content lambda. For each subcategory it emits
 * one DropdownMenuItem. That item's click handler is a SubcategoryConfirmAction built from the
 * selection callback, that subcategory and the shared expanded state. Its label is
 * DropdownItemTitleContent wrapped with composableLambda. Trace events bracket the emission while
 * a trace is running.
 */
package feature.customercare.helper

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.jalladex.carrefouruae.data.model.helpcenter.ContactUsSubCategoryResponse
import kotlin.jvm.functions.Function3

internal class DropdownSubcategoriesContent(
    private val subCategories: List<ContactUsSubCategoryResponse>?,
    private val onSubcategorySelected: (ContactUsSubCategoryResponse) -> Unit,
    private val dropdownExpanded: MutableState<Boolean>
) : Function3<ColumnScope, Composer, Int, Unit> {
    override operator fun invoke(columnScope: ColumnScope, composer: Composer, i: Int) {
        // Skip recomposition when the inputs are unchanged
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    40836835,
                    i,
                    -1,
                    "com.jalladex.carrefouruae.feature.customercare.helper.SendMsgBottomSheetUiHelper.ShowSubcategories.<anonymous>.<anonymous>.<anonymous> (SendMsgBottomSheetUiHelper.kt:370)"
                )
            }
            // A null list and an empty list both emit no items, leaving the menu body blank.
            subCategories?.forEach { subCategory ->
                DropdownMenuItem(
                    onClick = SubcategoryConfirmAction(onSubcategorySelected, subCategory, dropdownExpanded),
                    content = composableLambda(composer, -1295089537, true, DropdownItemTitleContent(subCategory))
                )
            }
            // Ends the trace section opened before the items when tracing is active, so start and
            // end events stay paired.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
