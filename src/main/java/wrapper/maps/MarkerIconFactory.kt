package wrapper.maps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.huawei.hms.maps.model.BitmapDescriptor
import com.huawei.hms.maps.model.BitmapDescriptorFactory

/**
 * Huawei map marker icons drawn from the app's drawables (MarkerFactory's counterpart for the
 * Huawei map); null when the drawable does not exist.
 */
class MarkerIconFactory {
    fun create(context: Context, @DrawableRes iconRes: Int): BitmapDescriptor? {
        val drawable = ContextCompat.getDrawable(context, iconRes) ?: return null
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1),
            drawable.intrinsicHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
