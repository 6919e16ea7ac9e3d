package app.listing2

import android.os.Bundle
import app.base.AppComponentHolder
import app.config.BaseFlutterFragment
import app.config.BundledFragmentBuilder
import app.config.FlutterChannelHandler
import com.cysanex.base.utils.BaseSharedPreferences
import io.flutter.embedding.engine.FlutterEngine

/**
 * The Flutter page SearchFlutterHolderActivity shows for the page types without a native screen
 * (the search suggestions, buy again), on the "teldatec" engine the holder starts; the holder
 * pushes the page's route on it.
 */
class FlutterPageFragment : BaseFlutterFragment("teldatec", "teldatec") {

    override val basePreferences: BaseSharedPreferences
        get() = AppComponentHolder.getComponent().baseSharedPreferences()

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        // The handler is installed before the base class configures the engine.
        flutterChannelHandler = FlutterChannelHandler(requireContext(), basePreferences)
        super.configureFlutterEngine(flutterEngine)
    }

    companion object {
        fun create(pageType: String): FlutterPageFragment =
            BundledFragmentBuilder(
                FlutterPageFragment::class.java, "teldatec", Bundle().apply { putString("type", pageType) }
            ).build()
    }
}
