package flutter.home

import android.os.Bundle
import app.base.AppComponentHolder
import app.config.BaseFlutterFragment
import app.config.BundledFragmentBuilder
import com.cysanex.base.utils.BaseSharedPreferences

/**
 * The Flutter home page that HomePageFlutterActivity hosts while the home revamp is on. A deep
 * link it is created with goes to Dart the way the activity forwards a later one (handleDeeplink).
 */
class HomePageFlutterFragment : BaseFlutterFragment("home", "teldatec") {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deepLinkUrl = arguments?.getString(DEEP_LINK_URL)
        if (savedInstanceState == null && !deepLinkUrl.isNullOrEmpty()) {
            invokeChannelMethod(requireContext(), "handleDeeplink", mapOf("deepLinkUrl" to deepLinkUrl), null)
        }
    }

    override val basePreferences: BaseSharedPreferences
        get() = AppComponentHolder.getInstance().getPreferences()

    companion object {
        private const val DEEP_LINK_URL = "deepLinkUrl"

        fun newInstance(deepLinkUrl: String?): HomePageFlutterFragment =
            BundledFragmentBuilder(HomePageFlutterFragment::class.java, "home", Bundle().apply { putString(DEEP_LINK_URL, deepLinkUrl) })
                .build()
    }
}
