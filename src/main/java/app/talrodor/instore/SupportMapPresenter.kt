package app.talrodor.instore

import android.content.Context
import com.jalladex.carrefour.wrapper.hmsgms.maps.instore.CustomMapView

/**
 * Implements MapController with a context, a CustomMapView and zoom bounds of 10 to 15; the
 * presenter parameter is not kept as a property.
 */
class SupportMapPresenter(
    private val context: Context,
    private val customMapView: CustomMapView,
    presenter: MapPresenter?
) : MapController {

    private val minZoom: Int = 10
    private val maxZoom: Int = 15

    private val logTag = "SupportTAG"

}
