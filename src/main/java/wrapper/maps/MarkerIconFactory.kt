package wrapper.maps

import android.content.Context
import androidx.annotation.DrawableRes
import com.huawei.hms.maps.model.BitmapDescriptor
import com.huawei.hms.maps.model.BitmapDescriptorFactory

/**
 * Huawei map marker icons drawn from the app's drawables (MarkerFactory's counterpart for the
 * Huawei map); null when the drawable does not exist.
 */
class MarkerIconFactory {
    fun create(context: Context, @DrawableRes iconRes: Int): BitmapDescriptor? =
        drawMarkerBitmap(context, iconRes)?.let { BitmapDescriptorFactory.fromBitmap(it) }
}
