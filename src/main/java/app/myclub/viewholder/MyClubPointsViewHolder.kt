/*
 * Shows a club points and wallet card inside a list. initView takes the data binding already
 * attached to the root view, gives it this view model and sets the click handlers. onInitialized
 * refreshes the displayed flags and logs an impression each time pointsText emits a non-null
 * value. bind2 sets the tracking ids and rebuilds the tracking component. Once the user has
 * scrolled to the card, bind2 also refreshes the flags and starts loading summary and wallet data,
 * whose results later feed the impression observer. The tracking component and the binding are
 * both lateinit, so bind2 and initView must run before anything that reads them.
 */
package app.myclub.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.components.databinding.CmsMyClubWalletBinding
import app.country.CountryConfigManager
import app.di.PromotionViewHolder
import app.di.ViewHolderComponent
import app.di.components.ComponentsModule
import app.impression.getContextString
import app.home.viewmodel.MyClubHomeViewModel
import app.ui.binding.UiHelpers.ViewHelpers.setMarginsRes
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.ExternalLink
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.cysanex.base.R as BaseR
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.BaseSharedPreferences
import destinations.DeepLinkNavigator
import javax.inject.Inject

class MyClubPointsViewHolder(
    parent: ViewGroup,
    screenType: String,
    provideMargin: Boolean
) : PromotionViewHolder<MyClubHomeViewModel>(R.layout.cms_myclub_points_view, parent, screenType) {

    /**
     * Tracking payload passed to impression and click logging. It is assigned only in
     * submitPageComponent during bind2, so any logging that runs earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pageChildComponent: List<PageChildComponent>

    /**
     * Assigned only when initView finds a binding on the root view. refreshBindingState and
     * setShareClickListener read it and throw if it was never set.
     */
    private lateinit var binding: CmsMyClubWalletBinding
    private var screenType: String = screenType
    /**
     * One-shot flag. When the constructor passes true, margins are applied on the first bind2 and
     * the flag is then cleared, so later rebinds skip it.
     */
    private var cardMarginsApplied: Boolean = provideMargin
    /**
     * Stays empty until setPageType is called. submitPageComponent copies the value held at bind
     * time, so setPageType must run before bind2 for it to be tracked.
     */
    private var pageType: String = ""
    private var context: Context? = null

    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences

    interface PointsClickListener {
        fun onShare(pointsText: String?)
    }

    override fun injectComponent(component: ViewHolderComponent) {
        component.plus(ComponentsModule()).injectPointsViewHolder(this)
    }

    /**
     * Ids are set first so that the tracking component and any later logging use the current
     * parent id.
     */
    override fun bind2(parentViewId: String, correlationId: String?, isUserScrolledToIt: Boolean) {
        viewModel.setUid(parentViewId, correlationId)
        submitPageComponent(parentViewId)

        // Data loads only once the card has been scrolled to, not on every bind.
        if (isUserScrolledToIt) {
            refreshBindingState()
            fetchStoreInfo()
        }

        if (cardMarginsApplied) {
            cardMarginsApplied = false
            applyCardMargins()
        }
    }

    override fun initView(view: View) {
        context = view.context
        // If the root view has no binding of this type, no click handlers are set and binding
        // stays uninitialized.
        val contextualBinding: CmsMyClubWalletBinding? = DataBindingUtil.getBinding(itemView.rootView)
        if (contextualBinding != null) {
            binding = contextualBinding
            binding.lifecycleOwner = this
            contextualBinding.viewModel = viewModel

            contextualBinding.shareWalletPointsView.pointsClickArea.setOnClickListener { clickedView: View -> this.onMyClubClicked(clickedView) }
            // The share layout forwards its tap to pointsClickArea, so both areas navigate and log
            // the same way.
            contextualBinding.shareLayout.setOnClickListener { clickedView: View -> this.triggerPointsClick(contextualBinding, clickedView) }
        }
    }

    override fun onInitialized() {
        refreshBindingState()
        // fetchStoreInfo sets pointsText to a label when the wallet is supported. That emission
        // triggers the impression log, and each further non-null value logs again.
        viewModel.pointsText.observe(this) { value ->
            if (value != null) {
                logImpressionEvent(viewModel.uid, viewModel.secondaryUid, true, pageChildComponent)
            }
        }
    }

    /**
     * Sets the page type used for the tracked page component.
     */
    fun setPageType(pageType: String) {
        this.pageType = pageType
    }

    /**
     * Sets a listener that receives the current wallet balance when the wallet layout is clicked.
     */
    fun setShareClickListener(listener: PointsClickListener) {
        // Replaces any earlier listener on walletLayout. The listener receives the current balance
        // text, which is null before the wallet has loaded.
        binding.walletLayout.setOnClickListener { clickedView: View -> this.notifyListenerWithPoints(listener, clickedView) }
    }

    private fun applyCardMargins() {
        // The item at adapter position 0 keeps its layout margins. Every other position gets three
        // layoutMargin16 dimensions and one layoutMargin0.
        if (this.adapterPosition != 0) {
            val cardView: View = binding.shareWalletPointsView.cardView
            cardView.setMarginsRes(
                LandeRiaR.dimen.layoutMargin16,
                LandeRiaR.dimen.layoutMargin16,
                LandeRiaR.dimen.layoutMargin16,
                BaseR.dimen.layoutMargin0
            )
        }
    }

    private fun onMyClubClicked(view: View) {
        DeepLinkNavigator.navigate("/myclub")
        // Navigation happens for everyone, but the click event is logged only for logged-in users.
        if (baseSharedPreferences.isUserLoggedIn()) {
            logClickEvent(viewModel.uid, viewModel.secondaryUid, true, adapterPosition, pageChildComponent)
        }
    }

    private fun triggerPointsClick(binding: CmsMyClubWalletBinding, view: View) {
        binding.shareWalletPointsView.pointsClickArea.performClick()
    }

    private fun notifyListenerWithPoints(listener: PointsClickListener, view: View) {
        listener.onShare(viewModel.walletBalanceText.value)
    }

    private fun refreshBindingState() {
        // Skips the update when the binding has no view model. invalidateAll followed by
        // executePendingBindings makes the layout re-read the new flags right away instead of on
        // the next frame.
        val viewModel: MyClubHomeViewModel? = binding.viewModel
        if (viewModel != null) {
            viewModel.setSubscribed(FeatureToggleHelperImp.isFeatureSupported("cashback"))
            viewModel.isMshareUser = FeatureToggleHelperImp.isShareSupported()
            viewModel.isLoggedIn = viewModel.baseSharedPreferences.isUserLoggedIn()
            viewModel.setMyClubMember(viewModel.baseSharedPreferences.isMyClubMember())
            binding.invalidateAll()
            binding.executePendingBindings()
        }
    }

    // Builds the single page component used for tracking this view holder
    private fun submitPageComponent(parentViewId: String) {
        // A new single-item list is built on every bind, so a changed pageType or parentViewId
        // replaces the old payload.
        this.pageChildComponent = listOf(
            PageChildComponent(
                null, null, null, null, null, null, "", null, null, null, null, parentViewId, pageType,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, ExternalLink(false, null), null, null, null, null, 0, false, false, null, null
            )
        )
    }

    protected fun fetchStoreInfo() {
        // The label is set before any loading starts, which fires the impression observer. Summary
        // data loads only for logged-in club members, and wallet data also needs wallet support.
        // Store id and language are read fresh on each call.
        if (CountryConfigManager.isSyreVexWalletSupported()) {
            viewModel.pointsText.setValue(context?.getContextString(LandeRiaR.string.my_club_share_points_label_text))

        }
        if (baseSharedPreferences.isUserLoggedIn() && baseSharedPreferences.isMyClubMember()) {
            viewModel.loadSummary(baseSharedPreferences.tryToGetStoreID(), baseSharedPreferences.getCurrentLanguage())
            if (CountryConfigManager.isSyreVexWalletSupported()) {
                viewModel.loadWallet(baseSharedPreferences.tryToGetStoreID(), baseSharedPreferences.getCurrentLanguage())
            }
        }
    }

}
