/*
 * Drives the home-screen loyalty header. It fetches a points summary and a wallet balance, formats
 * them into observable text, and derives visibilities and string, color and drawable IDs from four
 * flags. The screen must set isLoggedIn and isMshareUser, and call setSubscribed and
 * setMyClubMember, before calling the loaders or reading the computed properties: both loaders do
 * nothing when isLoggedIn is false, and every getter reads the flags at call time. Responses pass
 * through execute into switchState, whose three lambdas set the loading flag, write the text
 * fields, or reset to defaults.
 */
package app.home.viewmodel

import android.app.Application
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.MutableLiveData
import app.country.CountryConfigManager
import com.jalladex.carrefouruae.landeria.R
import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.components.ComponentsRepository
import com.jalladex.persistence.data.cms.myclub.HomeMyClubSummaryData
import com.jalladex.persistence.data.cms.wallet.WalletData
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.PageComponentsViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import network.api.CmsApi
import network.api.PageComponentsApi
import network.api.WalletApi
import app.logging.Logger2
import java.util.Locale
import javax.inject.Inject

class MyClubHomeViewModel @Inject constructor(
    application: Application,
    schedulerProvider: DataSourceProvider,
    private val myClubService: WalletApi,  // Wallet balance and myClub card summary
    private val baseCmsService: CmsApi,  // mShare summary
    componentsRepository: ComponentsRepository,
    pageComponentService: PageComponentsApi,
    baseSharedPreferences: BaseSharedPreferences,
) : PageComponentsViewModel(
    application,
    schedulerProvider,
    componentsRepository,
    pageComponentService,
    baseSharedPreferences
) {
    /**
     * Holds points with two decimals, or the converted points with three decimals in Bahrain and
     * Kuwait; it stays unset until a summary with parsable points arrives.
     */
    val pointsText = MutableLiveData<String>()
    val convertedPointsText = SingleLiveEvent2<String>()
    /**
     * Starts at 0.00 so the wallet shows a value before any load; the empty, unparsable and
     * fallback wallet paths all write this same string back.
     */
    val walletBalanceText = SingleLiveEvent2<String>().apply { value = "0.00" }
    val isSummaryLoading = SingleLiveEvent2<Boolean>()
    val isWalletLoading = SingleLiveEvent2<Boolean>()

    /**
     * Picks the API branch in both loaders and feeds several getters; it is read at each call, so
     * changing it affects only later loads and reads.
     */
    var isMshareUser = false
    private var isSubscribed = false
    private var isMyClubMember = false
    var isLoggedIn = false

    override fun processComponents(data: List<PageChildComponent>): List<PageChildComponent> {
        // No generic components here, so we return the list as is.
        return data
    }

    /**
     * mShare users hit the CMS loyalty endpoint and others hit the card summary with store and
     * language. Both results feed handleSummaryResponse, so both share the
     * DataWrapper<BaseResponse<HomeMyClubSummaryData>> shape.
     */
    fun loadSummary(
        storeId: String,
        lang: String
    ) {
        if (isLoggedIn) {
            if (isMshareUser) {
                execute(
                    true,
                    baseCmsService.getLoyaltyInfo()
                ) { mshareSummaryResponse ->
                    handleSummaryResponse(mshareSummaryResponse)
                }
            } else {
                execute(
                    true,
                    myClubService.getMyClubCardSummary(storeId, lang),
                ) { myClubSummaryResponse ->
                    handleSummaryResponse(myClubSummaryResponse)
                }
            }
        }
    }

    fun loadWallet(storeId: String, lang: String) {
        if (isLoggedIn) {
            if (isMshareUser) {
                // Joined into one comma-separated query value,
                // mafPayWalletBalance,mafPayWalletDetails, so the response carries only these
                // fields.
                val fields = listOf(
                    "mafPayWalletBalance",
                    "mafPayWalletDetails"
                )
                execute(
                    true,
                    myClubService.getWallet(
                        storeId,
                        lang,
                        fields.joinToString(",")
                    )
                ) { walletData ->
                    handleWalletResponse(walletData)
                }
            } else {
                // Non-mShare users get the card summary here, which updates the points text and
                // isSummaryLoading rather than walletBalanceText or isWalletLoading.
                execute(
                    true,
                    myClubService.getMyClubCardSummary(storeId, lang)
                ) { myClubSummaryResponse ->
                    handleSummaryResponse(myClubSummaryResponse)
                }
            }
        }
    }

    private fun handleSummaryResponse(dataWrapper: DataWrapper<BaseResponse<HomeMyClubSummaryData>>) {
        switchState(dataWrapper,
            {
                isSummaryLoading.value = true
            },
            {
                // A null payload skips every text update but still clears the loading flag below.
                dataWrapper.data?.data?.let { data ->
                    try {

                        data.homeMyClubPoints.points?.let { points ->
                            if (points.isNotEmpty()) {
                                val pointsValue = points.toDouble()
                                pointsText.value = String.format(Locale.ENGLISH,"%.2f", pointsValue)
                            }
                        }
                        data.homeMyClubPoints.convertedPoints?.let { convertedPoints ->
                            if (convertedPoints.isNotEmpty()) {
                                val convertedPointsValue = convertedPoints.toDouble()
                                convertedPointsText.value =
                                    String.format(Locale.ENGLISH,"%.2f", convertedPointsValue)
                            }
                        }

                        // Bahrain and Kuwait show the converted points with three decimals
                        if ((CountryConfigManager.isBahrain(getApplication<Application>()) || CountryConfigManager.isKuwait(
                                getApplication<Application>()
                            )) && data.homeMyClubPoints.convertedPoints != null
                        )
                            // Overwrites the two-decimal value set above, so in these countries
                            // pointsText shows the converted amount instead; for example, 2.5
                            // becomes 2.500.
                            pointsText.value =
                                String.format(
                                    Locale.ENGLISH,
                                    "%.3f",
                                    data.homeMyClubPoints.convertedPoints!!.toDouble()
                                )
                        // Stores the raw points string rather than the formatted text, and only
                        // when no earlier parse in this block threw.
                        baseSharedPreferences.savePoints(data.homeMyClubPoints.points)
                    } catch (e: NumberFormatException) {
                        Logger2.d(e)
                    }
                }
                isSummaryLoading.value = false
            },
            {
                isSummaryLoading.value = false
            }
        )
    }

    private fun handleWalletResponse(dataWrapper: DataWrapper<WalletData>) {
        switchState(dataWrapper,
            {
                isWalletLoading.value = true
            },
            {
                // A null payload leaves the previous balance text in place. A missing or empty
                // balance resets it to 0.00, and a parsable balance is shown with two decimals;
                // for example, 15 becomes 15.00.
                if (dataWrapper.data != null) {
                    if (dataWrapper.data?.walletBalance != null) {
                        if (!dataWrapper.data!!.walletBalance?.balance.isNullOrEmpty()) {
                            try {
                                walletBalanceText.value =
                                    String.format(
                                        Locale.ENGLISH,
                                        "%.2f",
                                        dataWrapper.data!!.walletBalance?.balance?.toDouble()
                                    )
                            } catch (e: NumberFormatException) {
                                Logger2.d(e)
                                walletBalanceText.value = "0.00"
                            }
                        } else walletBalanceText.value = "0.00"
                    } else walletBalanceText.value = "0.00"
                }
                isWalletLoading.value = false
            },
            {
                // The fallback path clears loading and resets the balance so that no stale amount
                // stays on screen.
                isWalletLoading.value = false
                walletBalanceText.value = "0.00"
            }
        )
    }

    /**
     * Takes effect only on the next read of the computed properties; no LiveData is notified.
     */
    fun setSubscribed(subscribed: Boolean) {
        isSubscribed = subscribed
    }

    fun setMyClubMember(member: Boolean) {
        isMyClubMember = member
    }

    // Login button background
    val loginButtonBackground: Int
        get() = R.drawable.cms_login_button_background

    // Title of the login / summary button
    val loginTitle: Int
        get() = when {
            // Branches run in order, so the mShare title is reached only by logged-in,
            // unsubscribed members. For example, a user who is logged in and subscribed but not a
            // member gets the cashback subscribe string.
            !isLoggedIn -> {
                R.string.login_register_club
            }

            isSubscribed && !isMyClubMember -> com.jalladex.components.R.string.subscribe_cashback_value // Subscribed but NOT myClub
            isSubscribed && isMyClubMember -> R.string.show_myclub
            !isMyClubMember -> R.string.subscribe_value
            isMshareUser -> R.string.show_mshare
            else -> R.string.show_myclub
        }

    // MyClub section visibility - hidden for mShare and for logged-in myClub members
    val myClubSectionVisibility: Int
        get() = if (isMshareUser) {
            // mShare takes precedence: the section is hidden for mShare users even when they are
            // logged out.
            View.GONE
        } else if (isMyClubMember && isLoggedIn) {
            GONE
        } else {
            VISIBLE
        }

    // Login button visibility - visible for logged-in myClub members that are mShare or not subscribed
    val loginVisibility: Int
        get() = if (isMyClubMember && isLoggedIn && (isMshareUser || !isSubscribed)) {
            View.VISIBLE
        } else {
            GONE
        }

    // Subscribed section visibility - visible when subscribed
    val subscribedSectionVisibility: Int
        get() = if (isSubscribed) VISIBLE else GONE

    // Subscribed+MyClub visibility - visible when subscribed, myclub member and logged in
    val subscribedMyClubVisibility: Int
        get() = if (isSubscribed && isMyClubMember && isLoggedIn) VISIBLE else GONE

    // Guest MyClub visibility - visible when logged in, not mShare, not subscribed and is myclub member
    val guestMyClubVisibility: Int
        get() = if (!isMshareUser && !isSubscribed && isMyClubMember && isLoggedIn) VISIBLE else GONE

    // Mshare visibility - visible when is mshare
    val mshareVisibility: Int
        get() = if (isMshareUser) VISIBLE else GONE

    // Unsubscribed visibility - visible when not subscribed
    val unsubscribedVisibility: Int
        get() = if (!isSubscribed) VISIBLE else GONE

    // Cashback visibility - visible only for myClub members that are not subscribed
    val cashbackVisibility: Int
        get() = if (isMyClubMember && isSubscribed) {
            View.GONE // Hidden when isMyClubMember = true && isSubscribed = true
        } else if (isMyClubMember) {
            View.VISIBLE
        } else {
            View.GONE // Hidden when isMyClubMember = false
        }

    /**
     * Member status wins over mShare, so a member who is also an mShare user gets a points label
     * chosen by wallet support, not the share login string.
     */
    val labelResId: Int
        get() = if (isMyClubMember) {
            if (CountryConfigManager.isSyreVexWalletSupported()) {
                R.string.my_club_share_points_label_text
            } else {
                R.string.my_club_points_label_text
            }
        } else if (isMshareUser) {
            R.string.login_register_share
        } else {
            R.string.login_register_myclub
        }
    /**
     * The header text color is chosen only by the mShare flag; subscription and membership do not
     * affect it.
     */
    val headerTextColor: Int
        get() = if (isMshareUser) R.color.color_89123D else R.color.color_8A1516

    // Barcode icon resource
    val barcodeIcon: Int?
        get() = if (isMyClubMember) com.jalladex.components.R.drawable.myclub_barcode else null

    // header background
    val headerBackground: Int
        get() {
            return if (isMshareUser) {
                R.drawable.mshare_home_header_background
            } else if (isSubscribed) {
                R.drawable.mshare_home_header_background
            } else {
                R.drawable.mshare_home_header_background
            }
        }

    val walletTitleResId: Int
        get() {
            return R.string.carrefour_wallet
        }

    // Hidden for logged-in, unsubscribed myClub members with the +965 phone code
    val kuwaitCodeVisibility: Int
        get() {
            // Order matters. mShare users always see it, even when subscribed, while subscribed
            // non-mShare users never do. For logged-in members it depends on the configured phone
            // code, and everyone else, guests included, is hidden.
            return if (isMshareUser) {
                View.VISIBLE
            } else if (isSubscribed) {
                View.GONE
            } else if (isMyClubMember && isLoggedIn) {
                val phoneCountryCode = CountryConfigManager.getPhoneCountryCodeNonNull()
                if (phoneCountryCode.isNotEmpty() && phoneCountryCode == "+965") View.GONE else View.VISIBLE
            } else {
                View.GONE
            }
        }

    val walletVisibility: Int
        get() {
            // Guests always see the wallet; logged-in users lose it only when wallet support is on
            // and they are members.
            return if (!isLoggedIn) {
                VISIBLE
            } else {
                if (CountryConfigManager.isSyreVexWalletSupported()) {
                    if (CountryConfigManager.isSyreVexWalletSupported() && isMyClubMember) View.GONE else VISIBLE
                } else VISIBLE
            }
        }

    val shareButtonVisibility: Int
        get() {
            // Shown only when the user is logged in, wallet support is on and the user is a
            // member; any one of these being false hides it.
            return if (!isLoggedIn || !(CountryConfigManager.isSyreVexWalletSupported()) || !isMyClubMember) GONE else VISIBLE
        }

    /**
     * Computed on first access and kept for this ViewModel's lifetime, so later configuration
     * changes are not reflected.
     */
    val cachedLabel: String by lazy {
        CountryConfigManager.getMyClubLabel()
    }

    override fun getViewHolderType(componentType: Int): Int {
        // This view model does not handle generic components, so no view holder type is needed.
        return 0;
    }

}
