/*
 * Shows CMS top-level categories in a RecyclerView and hosts a child fragment for the selected
 * entry in the categories_host container. initiView attaches the adapter and selection tracker,
 * and onInitComplete prepares the aggregator view model and starts observing it. When category
 * data arrives, the adapter is filled and either the first category is selected or the current
 * children are refreshed. Each selection comes back through onKeySelected, which opens a mall
 * store or category child and logs analytics, while address changes reload the categories. A
 * one-time coach-mark video overlay is also shown, and a timer hides it; onDestroy cancels that
 * timer.
 */
package app.cms.category2

import app.address2.AddressViewModel2
import app.cms.categories.CmsCategoriesAdapter
import cms.categories.AggregatorViewModel
import app.ad.criteo.AnalyticsEventBuilder
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.app.base.setHeight
import com.jalladex.carrefouruae.app.base.setWidth
import com.jalladex.persistence.data.cms.basecms.CmsCategories
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.helper.core.AddressController
import com.cysanex.base.presentation.BaseRxFragment
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.utils.runOnMainThread
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import app.databinding3.CategoriesCoachMarkBinding
import app.databinding3.ListFrameBinding
import injection.MapperComponent
import app.cms.selection.RecyclerItemKeySelector
import java.util.Timer
import javax.inject.Inject
import kotlin.concurrent.timerTask
import keyselection.KeySelectionListener
import keyselection.KeySelectionOwner
import app.locale.LocaleHelper
import mall.MallLandingFragment
import app.cms.di.CmsModule
import selection.AdapterKeySelector
import selection.SelectionCallbacks
import selection.SelectionListenerAdapter
import androidx.recyclerview.selection.SelectionTracker as SelectionManager
import androidx.recyclerview.selection.StorageStrategy

/**
 * Acts as both the selection listener and the key owner: onKeySelected receives selection events,
 * and isKeyDifferent compares keys against selectedKey.
 */
class CategoriesFragment : BaseRxFragment<ListFrameBinding>(),
    KeySelectionListener<String>, KeySelectionOwner<String> {

    companion object {
        fun newInstance() = CategoriesFragment()
    }

    @Inject
    lateinit var aggregatorViewModel: AggregatorViewModel

    @Inject
    lateinit var helper: BaseSharedPreferences

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Set only by showCoachMark, so it stays null when the coach mark was never inflated.
     */
    var coachMarkBinding: CategoriesCoachMarkBinding? = null
        private set

    val model: AddressViewModel2 by lazy {
        CarrefourApplication.instance.getAppComponent().addressViewModel2()
    }

    /**
     * The icon feature toggle is read once, when the fragment is constructed.
     */
    private val aggregatorAdapter =
        CmsCategoriesAdapter(FeatureToggleHelperImp.isFeatureSupported("categories_with_icons"))

    /**
     * Remembers the last selected key; onKeySelected updates it, and isKeyDifferent and
     * selectFirstCategory read it.
     */
    private var selectedKey = ""

    private var coachMarkTimer: Timer? = null

    /**
     * Lazy because it needs resources and binding.itemsList, which exist only once the view is
     * created; initiView is its first user.
     */
    private val tracker: SelectionManager<String> by lazy {
        SelectionManager.Builder(resources.getString(com.jalladex.carrefouruae.landeria.R.string.categories_selection_id),
            binding.itemsList,
            AdapterKeySelector(aggregatorAdapter),
            RecyclerItemKeySelector(binding.itemsList),
            StorageStrategy.createStringStorage()
        ).withSelectionPredicate(SelectionCallbacks(this)).build()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_categories_redesign
    }

    override fun initDagger() {
        MapperComponent.builder().dependencies(AppComponentHolder.getComponent())
            .build().cmsModule(CmsModule()).inject(this)
    }

    override fun initiView() {
        binding.itemsList.adapter = aggregatorAdapter
        binding.itemsList.itemAnimator = null
        tracker.addObserver(SelectionListenerAdapter(this))
        aggregatorAdapter.registerDelegates(tracker)

        // The shown flag is saved right after the call even when showCoachMark returns early, so
        // the check passes only once per user session.
        if (!AppComponentHolder.getInstance().userSession.isCategoriesCoachMarkShown) {
            showCoachMark()
            AppComponentHolder.getInstance().userSession.setCategoriesCoachMarkShown(true)
        }

    }

    override fun onInitComplete() {
        // The uid and saved aggregator are set before observing and loading, so the first emission
        // already belongs to this aggregator.
        aggregatorViewModel.setUid("aggregator")
        aggregatorViewModel.saveAggregator()
        observeAggregator()
        aggregatorViewModel.loadCategories()
        observeAddressChanges()
    }

    private fun observeAddressChanges() {
        // The address-change source depends on the map feature toggle; both branches reload
        // categories and notify the hosting activity.
        if (FeatureToggleHelperImp.isAddressesWithMapSupported(requireContext()))
            disposables.add(AddressController.addressHasChangedPublishSubject
                .observeOn(schedulerProvider.ui())
                .subscribe { isAddressChanged: Boolean ->
                    if (isAddressChanged) {
                        aggregatorViewModel.loadCategories()

                        (activity as BaseActivity).onAddressChanged()
                    }
                })
        else
            model.getAddressChangedLiveData().observe(viewLifecycleOwner) { isAddressChanged: Boolean ->
                if (isAddressChanged) {
                    aggregatorViewModel.loadCategories()

                    (activity as BaseActivity).onAddressChanged()
                }
            }
    }

    private fun observeAggregator() {
        aggregatorViewModel.getAggregatorLiveData().observe(viewLifecycleOwner) {
            val aggregatorList = it?.aggregatorList
            // A null or empty result is ignored, so the adapter keeps its previous categories.
            if (aggregatorList.isNullOrEmpty()) return@observe
            aggregatorAdapter.setCategories(aggregatorList)
            selectFirstCategory(aggregatorList)
        }
    }

    private fun selectFirstCategory(listOfCategories: List<CmsCategories>) {
        // After a reload, for example after an address change, a still-selected key only refreshes
        // the existing children; otherwise the first category gets selected.
        if (tracker.isSelected(selectedKey)) {
            refreshFragments()
        } else {
            if (listOfCategories.isNotEmpty()) {
                // If the first category has no id, nothing is selected.
                tracker.select(listOfCategories[0]?.id ?: return)
            }
        }
    }

    /**
     * Deselection events are ignored; keys starting with "mall-store" (case-insensitive) open a
     * mall store, and "just-for-you" keys get no position.
     */
    override fun onKeySelected(key: String, selected: Boolean) {
        if (selected) {
            selectedKey = key
            if (key.startsWith("mall-store", true)) {
                showMallStore(key)
            } else {
                val position =
                    if (key.startsWith("just-for-you", true)) null else findCategoryById(key)?.position
                showCategoryFragment(key, position, findCategoryById(key)?.name)
                trackCategoryView(key, findCategoryById(key)?.name)
            }
        }
    }

    override fun isKeyDifferent(key: String): Boolean {
        return key != selectedKey
    }

    fun trackCategoryView(id: String?, name: String?) {
        AnalyticsEventBuilder.trackCategoryNavigation(
            "L1_category-$id", name, "", ""
        )
    }

    /**
     * Linear scan of the adapter items that returns the first item whose id matches, or null when
     * none does.
     */
    private fun findCategoryById(id: String?): CmsCategories? {
        for (i in 0 until aggregatorAdapter.items.orEmpty().size) {
            val categories = aggregatorAdapter.items.orEmpty()[i]
            if (categories?.id == id) return aggregatorAdapter.items.orEmpty()[i]
        }
        return null
    }

    /**
     * A mall fragment is tagged with its uid, so a store opened before is reattached after the
     * other children are removed.
     */
    private fun showMallStore(uid: String) {
        val mallFragment = childFragmentManager.findFragmentByTag(uid)
        if (mallFragment != null && mallFragment.isAdded) {
            removeChildFragments(mallFragment)
            childFragmentManager.beginTransaction().attach(mallFragment).commit()
        } else {
            openMallStoreFragment(uid)
        }
    }

    /**
     * The comparison is by identity, so only that exact fragment instance is kept.
     */
    private fun removeChildFragments(shown: Fragment) {
        for (fragment in childFragmentManager.fragments) {
            // Each removal is committed as its own transaction; the fragment to show stays.
            if (fragment !== shown) childFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }


    /**
     * A single fragment tagged "category_fragment" is reused for all categories; it is reloaded
     * with the new uid, and only when no such fragment is added is a new one created.
     */
    private fun showCategoryFragment(uid: String?, position: String?, categoryName: String?) {
        val exitingFragment = childFragmentManager.findFragmentByTag("category_fragment")
        if (exitingFragment != null && exitingFragment.isAdded) {
            if (uid != null)
                (exitingFragment as? CmsCategoryFragment)?.loadCategory(uid, position, categoryName)
            removeChildFragments(exitingFragment)
            childFragmentManager.beginTransaction().attach(exitingFragment).commit()
        } else {
            openCategoryFragment(uid, position)
        }
    }

    private fun openCategoryFragment(uid: String?, position: String?) {
        CmsCategoryFragment.show(
            childFragmentManager,
            R.id.categories_host,
            uid,
            "category_fragment",
            position
        )
    }

    private fun openMallStoreFragment(uid: String?) {
        val bundle = Bundle()
        // These flags hide the mall's own banner and title inside this host.
        bundle.putBoolean("HIDE_TOP_BANNER", true)
        bundle.putBoolean("HIDE_TITLE", true)
        MallLandingFragment.show(childFragmentManager, R.id.categories_host, uid, bundle)
    }

    /**
     * Reloads each child in place: category fragments with null arguments, and mall fragments
     * through initializeData.
     */
    private fun refreshFragments() {
        for (fragment in childFragmentManager.fragments) {
            if (fragment is CmsCategoryFragment) {
                fragment.loadCategory(null, null)
            } else if (fragment is MallLandingFragment) {
                fragment.initializeData()
            }

        }
    }

    private fun showCoachMark() {
        // Without a video tutorial config, no overlay is inflated.
        CountryConfigManager.getVideoTutorials() ?: return
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        coachMarkBinding =
            CategoriesCoachMarkBinding.inflate(inflater, activity?.window?.decorView as ViewGroup, true)
        // Height is 70% of the screen height, and width is that divided by 1.68; a 2000 px screen
        // gives 1400 px by 833 px.
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels * 0.7
        coachMarkBinding?.videoView?.setHeight(screenHeight.toInt())
        coachMarkBinding?.videoView?.setWidth((screenHeight / 1.68).toInt())
        // The Arabic URL is used when the session language is Arabic, and the English one
        // otherwise.
        val uri = if (AppComponentHolder.getInstance().userSession.getLanguageCode() == LocaleHelper.getArabicCode()) Uri.parse(
            CountryConfigManager.getVideoTutorials()?.navigationCoachMarkAr ?: ""
        ) else Uri.parse(CountryConfigManager.getVideoTutorials()?.navigationCoachMarkEn ?: "")
        // Playback starts only once the video is prepared, and the hide timer uses the duration
        // reported there.
        coachMarkBinding?.videoView?.setOnPreparedListener {
            it.isLooping = true
            coachMarkBinding?.videoView?.start()
            scheduleCoachMark(it.duration)
        }

        // With no path in the URI, the overlay is hidden and no video is loaded.
        if (uri.path.isNullOrEmpty()) {
            coachMarkBinding?.rootLayout?.visibility = View.GONE
        } else {
            coachMarkBinding?.videoView?.setVideoURI(uri)
        }
        // Setting a null listener still makes the root clickable, so taps on the overlay don't
        // reach the views beneath it.
        coachMarkBinding?.rootLayout?.setOnClickListener(null)
        // The action button and the close icon both detach the overlay from the window's decor
        // view.
        coachMarkBinding?.actionButton?.setOnClickListener {
            (activity?.window?.decorView as? ViewGroup)?.removeView(coachMarkBinding?.root)
        }
        coachMarkBinding?.closeIcon?.setOnClickListener {
            (activity?.window?.decorView as? ViewGroup)?.removeView(coachMarkBinding?.root)
        }
    }

    // Hides the coach mark once the looping video has played three times
    private fun scheduleCoachMark(videoDuration: Int) {
        val timer = Timer(resources.getString(R.string.coach_mark_timer), false)
        // Any earlier pending timer is cancelled, so only one hide is scheduled after repeated
        // prepares.
        coachMarkTimer?.cancel()
        coachMarkTimer = timer
        // The delay is three times the duration; a 4000 ms video hides after 12000 ms. The task
        // cancels its own timer, and the view change is posted to the main thread because Timer
        // runs tasks on a background thread.
        timer.schedule(timerTask {
            timer.cancel()
            runOnMainThread {
                coachMarkBinding?.rootLayout?.visibility = View.GONE
            }
        }, (videoDuration * 3).toLong())
    }

    override fun onDestroy() {
        // Cancels a hide that is still pending, so it does not run after the fragment is
        // destroyed.
        coachMarkTimer?.cancel()
        coachMarkTimer = null
        super.onDestroy()
    }

}
