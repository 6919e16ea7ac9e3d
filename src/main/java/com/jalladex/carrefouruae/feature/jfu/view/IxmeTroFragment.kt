/*
 * Shows a personalised page made of a greeting header, up to four image banners and a list of
 * placement carousels. When an empty signal arrives, it switches to a second carousel list.
 * initDagger injects the view models, and onInitComplete then binds the header, starts watching
 * the address, fills the first panel, starts the empty-state observer and requests banners.
 * Address changes reload the first panel. A true LoadingSignal hides that panel and fills the
 * second panel with the no-result placements. Banner taps pass each banner's link to
 * DeepLinkNavigator.
 */
package com.jalladex.carrefouruae.feature.jfu.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.helper.core.AddressController
import com.cysanex.base.presentation.BaseRxFragment
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.utils.ImageLoader
import app.address2.AddressViewModel2
import app.cart7.CartViewModel
import app.databinding3.IxmeTroSectionBinding
import app.giftcard.ui.PlacementPagerAdapter
import app.impression.getContextString
import app.impression.getFragmentString
import app.ixmetro.IxmeTroViewModel
import banners.JfuBanners
import carousel2.LoadingSignal
import destinations.DeepLinkNavigator
import injection.DaggerIxmeTroComponent
import ixmetro.IxmeTroModule
import app.logging.Logger2
import navigation.FragmentNavigator

class IxmeTroFragment : BaseRxFragment<IxmeTroSectionBinding>() {

    @Inject
    lateinit var addressViewModel: AddressViewModel2

    @Inject
    lateinit var justForViewModel: IxmeTroViewModel

    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences

    /**
     * Holds the latest non-null banner set from the view model; being lateinit, it stays unset
     * until the first emission.
     */
    private lateinit var bannerList: JfuBanners

    @Inject
    lateinit var cartViewModel: CartViewModel

    @Inject
    lateinit var schedulerProvider: DataSourceProvider

    /**
     * Shows the progress bar only when the host is a BaseActivity, then fills the second panel
     * with the three no-result placements (code 2).
     */
    private fun loadEmptyRecommendations() {
        (activity as? BaseActivity)?.showProgressBar()

            setupRecyclerView(context, binding.secondPanel.listRecycler, 2)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_just_for_you_page
    }

    override fun initiView() {

    }
    private fun observeBanners() {
        // Null emissions are ignored, so banners already bound stay on screen.
        justForViewModel.getRecommendations().observe(viewLifecycleOwner) { banners ->
            banners?.let {
                bannerList = it
                setBanners(it) // Update UI with banners
            }
        }
        justForViewModel.loadRecommendations()
    }
    private fun setBanners(banners: JfuBanners) {
        // A null or empty list leaves all four slots untouched. Otherwise slots fill in order:
        // with two banners, slots one and two are bound and slots three and four keep their
        // current state.
        banners.emptybanners?.takeIf { it.isNotEmpty() }?.let { emptyBanners ->
            val bannerViews = listOf(
                Pair(binding.firstSelector.imageView, binding.firstSelector.container),
                Pair(binding.secondSelector.imageView, binding.secondSelector.container),
                Pair(binding.thirdSelector.imageView, binding.thirdSelector.container),
                Pair(binding.fourthSelector.imageView, binding.fourthSelector.container)
            )

            bannerViews.forEachIndexed { index, (imageView, container) ->
                if (index < emptyBanners.size) {
                    val banner = emptyBanners[index]
                    // A null entry passes a null url and link, so bindBannerItem hides that slot.
                    bindBannerItem(banner?.imageUrl, banner?.link, imageView, container)
                }
            }
        }
    }

    override fun onInitComplete() {
        // bindHeader must run before observeEmptyState, because the empty-state observer
        // overwrites the text that bindHeader sets on binding.titleText.
        bindHeader()
        observeAddressChanges()
        loadRecommendedProducts()
        observeEmptyState()
        observeBanners()
    }
    override fun initDagger() {
        // Builds the component on the application-wide app component; the @Inject fields can only
        // be used after this has run.
        DaggerIxmeTroComponent.builder()
            .appComponent(CarrefourApplication.getInstance().appComponent)
            .build()
            .ixmeTroModule(IxmeTroModule())
            .inject(this)
    }

    private fun observeAddressChanges() {
        // A feature toggle picks the source of address changes: the map-based flow uses
        // AddressController's subject, and otherwise the view model's LiveData is used. Either
        // way, only a true value triggers the activity's onAddressChanged and a reload.
        if (FeatureToggleHelperImp.isAddressesWithMapSupported(requireContext())) {
           // Kept in the base fragment's disposable and observed on the main thread, because the
           // reload touches views.
           disposable.add(
                AddressController.addressHasChangedPublishSubject
                    .observeOn(schedulerProvider.mainThread())
                    .subscribe { isAddressChanged ->
                        if (isAddressChanged) {
                            (activity as? BaseActivity)?.onAddressChanged()
                            loadRecommendedProducts()
                        }
                    }
            )
        } else {
            // takeIf skips both null and false values.
            addressViewModel.getAddressChangedLiveData().observe(viewLifecycleOwner) { isAddressChanged ->
                isAddressChanged?.takeIf { it }?.let {
                    (activity as? BaseActivity)?.onAddressChanged()
                    loadRecommendedProducts()
                }
            }
        }
    }

    private fun loadRecommendedProducts() {
        (activity as? BaseActivity)?.showProgressBar()
        // Sets a new adapter on every call, so each address change rebuilds the six ranked
        // placements.
        setupRecyclerView(context, binding.firstPanel.listRecycler, 1)
    }
    private fun openBannerLink(link: String?) {
        link?.let {
            DeepLinkNavigator.navigate(it)
        }
    }
    private fun bindBannerItem(url: String?, link: String?, view: AppCompatImageView, container: ConstraintLayout) {
        // A null or empty URL hides the whole slot. The click listener is attached in both cases,
        // and with a null link the tap does nothing.
        if (url.isNullOrEmpty()) {
            container.visibility = View.GONE
        } else {
            container.visibility = View.VISIBLE
            ImageLoader.loadImgWithGlide(view.context, url, view, null)
        }
        container.setOnClickListener { openBannerLink(link) }
    }
    private fun bindHeader() {
        binding.footerText.visibility=View.VISIBLE
        binding.titleText.visibility=View.VISIBLE
        // Builds the greeting from the localized hello string, a space, the stored user name and a
        // comma.
        binding.footerText.text = getFragmentString(this, R.string.just_for_you_hello) + " " + baseSharedPreferences.getUserName() + ","
        // If the fragment has no context when this runs, the title text is set to null.
        binding.titleText.text = context?.let { getContextString(it,R.string.just_for_you_description) }
        binding.firstPanel.listRecycler.visibility=View.VISIBLE

    }


    /**
     * code selects the placement set. With 1 there are six ranked keys under just_for_you, and
     * with 2 there are three keys under just_for_you_no_result. Any other code sets only the
     * layout manager and leaves the adapter as it was.
     */
    private fun setupRecyclerView(context: Context?, recyclerView: RecyclerView, code: Int) {
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val itemSource: ArrayList<String>

        when (code) {
            1 -> {
                itemSource = arrayListOf(
                    "personal_page.just_for_you_app_rank1",
                    "personal_page.just_for_you_app_rank2",
                    "personal_page.just_for_you_app_rank3",
                    "personal_page.just_for_you_app_rank4",
                    "personal_page.just_for_you_app_rank5",
                    "personal_page.just_for_you_app_rank6"
                )
                recyclerView.adapter = PlacementPagerAdapter("Personal_page",
                    "just_for_you",itemSource)
            }

            2 -> {
                itemSource = arrayListOf(
                    "personal_page.just_for_you_empty_app_rank1",
                    "personal_page.just_for_you_empty_app_rank2",
                    "personal_page.just_for_you_empty_app_rank3"
                )
                recyclerView.adapter = PlacementPagerAdapter("Personal_page",
                    "just_for_you_no_result",itemSource)
            }
        }
        val itemCount = binding.firstPanel.listRecycler.layoutManager?.itemCount
        Logger2.log("the error" + itemCount)
    }

    private fun observeEmptyState() {
        LoadingSignal.signal
            .observe(viewLifecycleOwner) { isEmpty ->
                if (isEmpty) {
                    loadEmptyRecommendations()
                   binding.firstPanel.listRecycler.visibility = View.GONE
                    binding.thirdSelector.container.visibility = View.VISIBLE
                    binding.fourthSelector.container.visibility = View.VISIBLE
                    binding.secondPanel.listRecycler.visibility = View.VISIBLE
                   binding.titleText.text = context?.getText(R.string.just_for_you_no_results_description)
                }
            }
    }

    companion object {
        /**
         * Creates a new fragment with an empty arguments bundle and shows it in the given
         * container view id through FragmentNavigator.
         */
        fun open(fragmentManager: FragmentManager, container: Int) {
            val fragment: Fragment = IxmeTroFragment()
            fragment.arguments = Bundle()
            FragmentNavigator.showFragment(fragmentManager, fragment, container, 0, 0, null)

        }
    }

}
