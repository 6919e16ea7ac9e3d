package app.login.di

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AccountMenuHeaderAdapter
import app.analytics3.DeliveryHelper
import app.base.AppComponentHolder
import app.cart.CartViewModel
import app.databinding3.MoreFragmentBinding
import app.impression.getContextString
import app.more.MoreMenuItem
import app.more.MoreMenuSection
import app.myservices.MyServicesAdapter
import app.country.CountryConfigManager
import app.ui.callbacks.AccountMenuHeaderClickListener
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.FeatureToggleViewModel
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ServiceType
import com.facebook.login.LoginManager
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel
import com.jalladex.carrefouruae.fendemex.ui.home.view.FendeMexActivity
import com.jalladex.carrefouruae.feature.login_revamp.ui.LoginActivityV2
import com.jalladex.carrefouruae.feature.more.view.activity.EnvironmentActivity
import com.jalladex.carrefouruae.feature.pdp.domain.viewLogic.ProductQuantityViewModel
import com.jalladex.carrefouruae.feature.privacypolicy.view.PrivacyPolicyActivity
import com.jalladex.carrefouruae.feature.subscribeandsave.SubscribeNSaveActivity
import com.jalladex.persistence.AppDatabase
import com.teldatec.features.payment.lorletix.LorleTixActivity
import com.teldatec.identity.ui.location.CountryAndLanguageSelectorActivity
import com.teldatec.identity.ui.login.analytics.ILoginAnalytics
import cpay.MainCPViewModel
import di.mainAppComponent
import intflow.IntFlowHelper
import promotion.leaflet.PromotionLeafletViewModel
import myservices.viewmodel.MyServicesViewModel
import nortavia.NortaViaViewModel
import profile.viewmodel.ProfileViewModel

/**
 * The native More tab of MoreActivity (the Flutter profile, ProfileFragment, replaces it under
 * flutter.profile_revamp). LoginMembersInjector sets its dependencies; MoreActivity passes the
 * service to open first under "key_bundle_data".
 *
 * It shows the store's service cards (MyServicesAdapter: the promotions card opens the leaflets)
 * and lists the menu's sections (MoreMenuSection: a signed-in user's account sections, a guest's
 * main ones under the login link); a row opens its screen, the logout row signs the user out.
 */
class MoreFragment : Fragment(), AccountMenuHeaderClickListener {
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

    private var binding: MoreFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CarrefourApplication.getInstance().mainAppComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val moreBinding = MoreFragmentBinding.inflate(inflater, container, false)
        binding = moreBinding
        moreBinding.menuList.layoutManager = LinearLayoutManager(requireContext())
        moreBinding.loginText.setOnClickListener {
            startActivity(Intent(requireContext(), LoginActivityV2.getActivityClass()))
        }
        moreBinding.versionText.text = "25.7.2"
        return moreBinding.root
    }

    /**
     * A link to the tab's Scan & Go (IntentRouter's type 7, "moreToSCNGDeeplink") opens Scan & Go
     * once, as the Flutter profile does.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadServices()
        if (savedInstanceState == null && arguments?.getString("key_bundle_data") == ServiceType.SCAN_AND_GO.value) {
            startActivity(
                Intent(requireContext(), FendeMexActivity::class.java)
                    .putExtra("LAUNCHED_FROM_MORE", false)
                    .putExtra("keyLauncher", "more")
            )
        }
    }

    /** The store's service cards, from its services page (its configuration's myServicePageLayoutId), in a row. */
    private fun loadServices() {
        val servicePage = CountryConfigManager.getCountryConfig()?.servicePageLayout
        if (servicePage.isNullOrEmpty()) return
        binding?.serviceList?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        myServicesViewModel.getMyServicesLiveData().observe(viewLifecycleOwner) { result ->
            myServicesViewModel.switchState(result, {}, {
                result.data?.services?.let { binding?.serviceList?.adapter = MyServicesAdapter(requireContext(), it, sharedPreferences) }
            }, {})
        }
        myServicesViewModel.fetchMyServices(
            sharedPreferences.tryToGetStoreID(), sharedPreferences.getCurrentLanguage(), servicePage, sharedPreferences.getCardNumber()
        )
    }

    override fun onResume() {
        super.onResume()
        showMenu()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** A signed-in user's name and account sections, or a guest's login link and main sections. */
    private fun showMenu() {
        val moreBinding = binding ?: return
        val loggedIn = sharedPreferences.isUserLoggedIn()
        moreBinding.titleText.text = sharedPreferences.getUserName()
        moreBinding.titleText.visibility = if (loggedIn) View.VISIBLE else View.GONE
        moreBinding.loginText.visibility = if (loggedIn) View.GONE else View.VISIBLE
        val sections = MoreMenuSection(requireContext())
        moreBinding.menuList.adapter = AccountMenuHeaderAdapter(
            if (loggedIn) sections.getAccountSections() else sections.getMainSections(), this
        )
    }

    override fun onItemClick(view: View, position: Int, item: MoreMenuItem?) {
        val screen = item?.activityClass
        when (item?.actionType) {
            MoreMenuItem.ActionType.CUSTOM_ACTION_LOGOUT -> logout()
            // The account deletion page is the privacy screen on the configured page.
            MoreMenuItem.ActionType.ACCOUNT_DELETION_ROUTE -> startActivity(
                Intent(requireContext(), PrivacyPolicyActivity::class.java).putExtra(
                    "page_url", FeatureToggleHelperImp.getStringValueFromConfig("common.account_deletion.config")
                )
            )
            MoreMenuItem.ActionType.NORMAL_ACTION_SETTINGS ->
                startActivity(Intent(requireContext(), EnvironmentActivity::class.java))
            MoreMenuItem.ActionType.NORMAL_ACTION_ROUTE -> when (screen) {
                SubscribeNSaveActivity::class.java -> SubscribeNSaveActivity.startSubscriptionListing(requireActivity())
                CountryAndLanguageSelectorActivity::class.java -> startActivity(
                    CountryAndLanguageSelectorActivity.getStartIntent(requireActivity(), false, sharedPreferences.isUserLoggedIn())
                )
                // The wallet and saved cards rows name no screen: they open as the profile's
                // wallet and saved-cards routes do (ProfileFragment).
                null -> openCards(item)
                else -> startActivity(Intent(requireContext(), screen))
            }
            else -> {}
        }
    }

    /** The Carrefour Pay section's info link opens the wallet, as its first row does. */
    override fun onHeaderClick(section: MoreMenuSection?) {
        section?.items?.firstOrNull()?.let { openCards(it) }
    }

    /** The saved cards row opens the saved cards, the wallet's the wallet; no other row lacks its screen but the referral's. */
    private fun openCards(item: MoreMenuItem) {
        val mainCPViewModel: MainCPViewModel = AppComponentHolder.getComponent().getCPayMainViewModel()
        when (item.title) {
            getContextString(requireContext(), R.string.saved_cards) ->
                IntFlowHelper(requireActivity() as BaseActivity, mainCPViewModel, sharedPreferences).showSavedCards()
            getContextString(requireContext(), com.jalladex.carrefouruae.landeria.R.string.carrefour_wallet) ->
                LorleTixActivity.open(requireContext()) { context, hideProgress ->
                    IntFlowHelper(context as AppCompatActivity, mainCPViewModel, sharedPreferences, { hideProgress(it) })
                        .startWalletFlow()
                }
        }
    }

    /**
     * Signs the user out as the tab does when the session has ended (MoreActivity): the session
     * revoked and forgotten, the user's data, cart and address dropped; the tab then shows a
     * guest's menu.
     */
    private fun logout() {
        loginViewModel.clearUserSession()
        sharedPreferences.setLoggedIn(false)
        sharedPreferences.clearUserData()
        sharedPreferences.clearCart()
        LoginManager.getInstance().logOut()
        sharedPreferences.clearTokens()
        DeliveryHelper.saveAddress(null, sharedPreferences)
        showMenu()
    }
}
