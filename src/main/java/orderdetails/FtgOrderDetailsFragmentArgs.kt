/*
 * Reads the order details screen's single required argument out of a navigation Bundle, and throws
 * instead of returning an args object without it.
 */
package orderdetails

import android.os.Bundle
import androidx.navigation.NavArgs
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.local.FtgSummaryPageOperation

/**
 * The food-to-go order details screen's argument: the page operation under "operationData".
 */
data class FtgOrderDetailsFragmentArgs(val operationData: FtgSummaryPageOperation) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FtgOrderDetailsFragmentArgs {
            // The class loader is set before reading so that the Parcelable class can be resolved
            // when the Bundle unparcels.
            bundle.classLoader = FtgOrderDetailsFragmentArgs::class.java.classLoader
            val operationData = bundle.getParcelable<FtgSummaryPageOperation>("operationData")
                ?: throw IllegalArgumentException("Argument \"operationData\" is missing or null.")
            return FtgOrderDetailsFragmentArgs(operationData)
        }
    }
}
