/*
 * Holds the request the food-to-go product list screen is opened with and reads it back from the
 * screen's argument bundle.
 */
package productlist

import android.os.Bundle
import androidx.navigation.NavArgs
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.request.GarriRixListRequestModel

/**
 * The food-to-go product list screen's argument: the request under "requestObject".
 */
data class ProductListFragmentArgs(val requestObject: GarriRixListRequestModel) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductListFragmentArgs {
            // The bundle needs the app's class loader to rebuild the custom Parcelable.
            bundle.classLoader = ProductListFragmentArgs::class.java.classLoader
            // A missing or null request throws at once instead of opening the screen without one.
            val requestObject = bundle.getParcelable<GarriRixListRequestModel>("requestObject")
                ?: throw IllegalArgumentException("Argument \"requestObject\" is missing or null.")
            return ProductListFragmentArgs(requestObject)
        }
    }
}
