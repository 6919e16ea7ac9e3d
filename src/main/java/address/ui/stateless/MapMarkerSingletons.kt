/*
 * Supplies the map pin icon as one composable lambda held in an object, used as the content of the
 * marker's IconButton. The pin is tinted onPrimary and its content description comes from
 * resources.
 */
package address.ui.stateless

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.color.Color2
import app.impression.composeStringResource
import com.jalladex.carrefouruae.address.R

object MapMarkerSingletons {
    val mapMarkerContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.map_pin_icon),
            contentDescription = composeStringResource(R.string.cd_marker),
            tint = Color2.onPrimary.value
        )
    }
}
