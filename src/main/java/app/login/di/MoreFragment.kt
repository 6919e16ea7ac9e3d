package app.login.di

import androidx.fragment.app.Fragment
import app.cart.CartViewModel
import com.cysanex.base.feature.featuretoggle.FeatureToggleViewModel
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel
import com.jalladex.carrefouruae.feature.pdp.domain.viewLogic.ProductQuantityViewModel
import com.jalladex.persistence.AppDatabase
import com.teldatec.identity.ui.login.analytics.ILoginAnalytics
import promotion.leaflet.PromotionLeafletViewModel
import myservices.viewmodel.MyServicesViewModel
import nortavia.NortaViaViewModel
import profile.viewmodel.ProfileViewModel

/**
 * The native More tab of MoreActivity (the Flutter profile, ProfileFragment, replaces it under
 * flutter.profile_revamp). LoginMembersInjector sets its dependencies; MoreActivity passes the
 * service to open first under "key_bundle_data".
 */
class MoreFragment : Fragment() {
    lateinit var cartViewModel: CartViewModel
    lateinit var appDatabase: AppDatabase
    lateinit var featureToggleViewModel: FeatureToggleViewModel
    lateinit var loginAnalytics: ILoginAnalytics
    lateinit var loginViewModel: LoginViewModel
    lateinit var telriRiaViewModel: PromotionLeafletViewModel
    lateinit var myServicesViewModel: MyServicesViewModel
    lateinit var pageViewModel: ProfileViewModel
    lateinit var productQuantityViewModel: ProductQuantityViewModel
    lateinit var sharedPreferences: BaseSharedPreferences
    lateinit var nortaViaViewModel: NortaViaViewModel
}
