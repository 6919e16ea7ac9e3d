/*
 * Holds the two fixed 24×24 dp icons for the location search field: one for search and one for
 * cancel. Each is a composable lambda stored as a value, so callers can pass it straight into a
 * slot parameter. The content description of each icon comes from a string resource, so screen
 * readers announce it.
 */
package app.address.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.impression.composeStringResource
import com.jalladex.carrefouruae.address.R

public object SearchComposables {
    /**
     * This is a val holding a lambda rather than a function, so every caller shares the same
     * instance. The painter and text are resolved on each composition.
     */
    public val searchIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.choose_location_search),
            contentDescription = composeStringResource(R.string.cd_location_search_icon),
            modifier =
                Modifier
                    .width(24.dp)
                    .height(24.dp),
        )
    }

    /**
     * This has the same shape and size as the search icon, so swapping one for the other keeps the
     * field layout steady.
     */
    public val cancelIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.choose_location_cancel),
            contentDescription = composeStringResource(R.string.cd_location_cancel_icon),
            modifier =
                Modifier
                    .width(24.dp)
                    .height(24.dp),
        )
    }
}
