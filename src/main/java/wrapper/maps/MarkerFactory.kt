package wrapper.maps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * Map marker icons drawn from the app's drawables; null when the drawable does not exist.
 */
class MarkerFactory {
    fun createMarkerIcon(context: Context, @DrawableRes iconRes: Int): BitmapDescriptor? =
        drawMarkerBitmap(context, iconRes)?.let { BitmapDescriptorFactory.fromBitmap(it) }
}

/** The drawable drawn at its own size into a bitmap; null when the drawable does not exist. */
internal fun drawMarkerBitmap(context: Context, @DrawableRes iconRes: Int): Bitmap? {
    val drawable = ContextCompat.getDrawable(context, iconRes) ?: return null
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth.coerceAtLeast(1),
        drawable.intrinsicHeight.coerceAtLeast(1),
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}
