/*
 * Hosts a Compose banner inside a data-bound list item and, when the banner is tapped, lays a
 * Compose bottom sheet over the screen. The two snapshot states are the only link between the
 * holder and its composables. updateTopNavigations writes them, and the banner, plus any open
 * sheet, recompose from them. The sheet view is kept in composeView so that removeBottomSheet can
 * detach the same instance later. Taps on the banner and on the sheet's confirm action are each
 * reported to analytics, tagged with the stored delivery type category.
 */
package app.cms.dorvoza

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingUtil
import app.analytics.tracker.AnalyticsTracker
import app.di.BaseViewHolder
import app.di.ViewHolderComponent
import app.components.databinding.ComposeViewBinding
import app.components.viewmodel.PageComponentsViewModel
import app.logging.Logger
import cms.di.CmsDataModule
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.pagestructure.model.PageStructure
import com.jalladex.persistence.data.cms.pagestructure.model.TopNavigationBar
import com.cysanex.base.model.data.DeliveryTypeCategory
import dorvoza.compose.showBottomSheet as DorvoZaBottomSheet
import dorvoza.compose.DorvoZaCompose

class DorvoZaViewHolder(
    private val parent: ViewGroup,
    private val screenType: String,
    pageId: String?,
) : BaseViewHolder<PageComponentsViewModel>(R.layout.compose_view_interop, parent) {

    /**
     * Holds the navigation entry chosen by updateTopNavigations. It is null until then, and again
     * when no entry fits the current delivery type.
     */
    private val topNavigationState = mutableStateOf<TopNavigationBar?>(null)
    /**
     * Holds the adapter position recorded at the last updateTopNavigations call, and is passed to
     * the banner.
     */
    private val positionState = mutableStateOf(0)
    lateinit var binding: ComposeViewBinding
    /**
     * Holds the most recently added bottom sheet. Each tap replaces it, so removeBottomSheet only
     * detaches the latest one.
     */
    private var composeView: ComposeView? = null
    init {
        viewModel.observeComponents()
        // initView assigns the lateinit binding here, so it is set before trackInteraction reads
        // binding.root.
        initView(itemView)
    }

    override fun initView(view: View) {
        // Binds the item's root view; the !! throws if that view carries no data binding.
        binding = DataBindingUtil.bind(itemView.rootView)!!
        binding.composeView.setContent {
            DorvoZaCompose(
                topNavigationState.value,
                positionState.value,
                ::onShowBottomSheet
            )
        }
    }

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent.plus(CmsDataModule()).onLoaded(this)
    }

    fun updateTopNavigations(parentPage: PageStructure?) {
        // Returns early when the page or its topNavigations is null, leaving both states as they
        // were.
        var topNavigationBar = parentPage?.topNavigations.takeIf { it != null } ?: return
        positionState.value = bindingAdapterPosition
        // NOW shows the second top navigation entry, STANDARD the first one
        when {
            // Example: with NOW and a one-entry list, this branch fails the size check and the
            // next fails the category check, so the state becomes null.
            viewModel.baseSharedPreferences.deliveryTypeCategory == DeliveryTypeCategory.NOW && topNavigationBar.size >= 2 -> {
                topNavigationState.value = topNavigationBar.getOrNull(1)
            }

            viewModel.baseSharedPreferences.deliveryTypeCategory == DeliveryTypeCategory.STANDARD && topNavigationBar.isNotEmpty() -> {
                topNavigationState.value = topNavigationBar.firstOrNull()
            }

            else -> {
                topNavigationState.value = null
            }
        }
    }

    override fun bind2(id: String, secondaryId: String?, isTranslucentNavBarEnabled: Boolean) {
    }

    /**
     * A null delivery type tag is sent as an empty text value rather than null.
     */
    private fun trackInteraction(interactionName: String, deliveryTypeCategory: DeliveryTypeCategory) {
        val context = binding.root.context
        AnalyticsTracker.run {
            trackEvent(
                context,
                interactionName,
                getDeliveryTypeTag(deliveryTypeCategory).orEmpty(),
                "interaction",
                screenType
            )
        }
    }

    private fun onGotItClickedEvent() {
        trackInteraction("got_it_click",  viewModel.baseSharedPreferences.deliveryTypeCategory)
    }

    private fun onShowBottomSheet() {
        trackInteraction("value_proposition_click",  viewModel.baseSharedPreferences.deliveryTypeCategory)
        // The click is tracked before the lookup, so it is recorded even when no container is
        // found and no sheet appears.
        var frameLayout = parent.rootView?.findViewById<FrameLayout>(com.google.android.material.R.id.container)
        var parent = frameLayout?.parent as ViewGroup?
        if (parent != null) {
            composeView = ComposeView(parent.context)
            composeView!!.setContent {
                DorvoZaBottomSheet(topNavigationState.value, ::onGotItClickedEvent, ::removeBottomSheet)
            }
            // Adding the sheet to the container's parent places it on top of the screen content
            // rather than inside the list item.
            parent.addView(composeView)
        }
    }

    private fun removeBottomSheet() {
        // Any exception from the lookup or removal is only logged, so closing the sheet never
        // crashes the screen.
        try {
            var frameLayout = parent.rootView?.findViewById<FrameLayout>(com.google.android.material.R.id.container)
            var parent = frameLayout?.parent as ViewGroup?
            if (parent != null) {
                parent.removeView(composeView)
            }
        } catch (e: Exception) {
            Logger.d(e)
        }
    }

    override fun onInitialized() {

    }
}
