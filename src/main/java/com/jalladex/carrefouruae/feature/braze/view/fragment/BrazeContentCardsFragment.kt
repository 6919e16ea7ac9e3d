/*
 * Shows content cards grouped under day headers, with pull-to-refresh, a newest/oldest sort, text
 * search and swipe-to-dismiss. initiView subscribes to BrazeController.contentCardList. Each
 * non-empty emission is flattened into cardList as header rows followed by card rows, then passed
 * through onFilterSelected, which feeds the adapter through CardHelper.buildCardItems. The shared
 * refreshRequested flag decides whether onFilterSelected rebuilds the whole list or only reorders
 * the current search results; it is set by onRefresh and by each emission, and cleared once a full
 * rebuild is done. currentFilter carries the chosen sort between the bottom sheet, the search
 * listener and later emissions.
 */
package com.jalladex.carrefouruae.feature.braze.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.adapter.ContentCardAdapter
import com.appboy.models.cards.BannerImageCard
import com.appboy.models.cards.CaptionedImageCard
import com.appboy.models.cards.ShortNewsCard
import com.appboy.models.cards.TextAnnouncementCard
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.setVisible
import com.jalladex.carrefouruae.feature.braze.view.activity.ContentCardActivity
import com.jalladex.carrefouruae.feature.braze.view.customviews.BrazeEmptyCardView
import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.support.BrazeLogger
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.helper.core.BrazeController
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import app.contentcards.ContentCardsManager
import app.contentcards.RefreshCallback
import app.databinding3.BrazeCardsBinding
import app.impression.getFragmentString
import app.braze2.UserProfileFormatter
import app.messaging.CardHelper
import app.messaging.CardSwipeCallback
import app.filter.Section2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class BrazeContentCardsFragment :
    BaseLoadingBindingFragment<BrazeCardsBinding>(),
    SwipeRefreshLayout.OnRefreshListener,
    RefreshCallback,
    NotificationFilterBottomSheet.OnFilterSelectedListener,
    BrazeEmptyCardView.EmptyCardListener,
    View.OnClickListener {

    companion object {
        private val LOG_TAG = BrazeLogger.getBrazeLogTag(BrazeContentCardsFragment::class.java)
    }

    /**
     * When true, the next onFilterSelected call replaces all adapter items from cardList instead
     * of working on the filtered search results.
     */
    private var refreshRequested = false

    private var adapter: ContentCardAdapter? = null

    /**
     * Scratch buffer holding one day's header and cards; it is cleared for every day while
     * cardList is being built.
     */
    lateinit var singleCardList: ArrayList<Section2>

    /**
     * Flattened rows for all days in grouping order; it is only assigned once a non-empty card
     * list arrives.
     */
    lateinit var cardList: ArrayList<Section2>

    private var contentCardsSubscriber: IEventSubscriber<ContentCardsUpdatedEvent>? = null

    private var disposables: CompositeDisposable? = null
    /**
     * Holds the localized label of the chosen sort; setupViews sets it to the newest label, and
     * any value other than the newest or oldest label is stored but reorders nothing.
     */
    private var currentFilter: String = ""

    override fun getLayout(): Int = R.layout.fragment_appboy_content_card

    override fun initiView() {
        // A new container is made on each initiView call after the previous one is released.
        // onDestroy releases the last one along with the card subscription added to it.
        disposables?.dispose()
        disposables = CompositeDisposable()

        // Emissions are produced on the io scheduler and handed to the main thread, so the
        // subscriber runs after initiView returns; by then setupViews has created the adapter and
        // set currentFilter.
        loadContentCards()
        setupViews()
        attachSwipeHelperCallback()

        binding.apply {
            toolbarBinding.setEnabled(FeatureToggleHelperImp.isNewCarrefourNowJourneySupported())
            refreshLayout.setOnRefreshListener(this@BrazeContentCardsFragment)
            toolbarBinding.labelText.text = getString(R.string.notification_center)

            toolbarBinding.notificationControlButton.setOnClickListener(this@BrazeContentCardsFragment)
            toolbarBinding.closeButton.setOnClickListener(this@BrazeContentCardsFragment)
            brazeEmptyCard.setBackgroundDrawables(ContextCompat.getDrawable(requireContext(), R.drawable.braze_notification_icon))
            brazeEmptyCard.setErrorMessage(getFragmentString(R.string.no_notifications))
        }
    }

    private fun attachSwipeHelperCallback() {
        // With no attached context, no swipe handling is installed.
        val itemTouchHelperCallback = context?.let { SwipeDismissCallback(it, this) }
        if (itemTouchHelperCallback != null) {
            ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(binding.comAppboyRecycler)
        }
    }

    private fun clearSearch() {
        binding.searchViewWidget.setQuery("", false)

        // Clear the focus on the SearchView to close the keyboard
        binding.searchViewWidget.clearFocus()
    }

    private fun showEmptyStateView() {
        InStoreHelper.hideView(binding.comAppboyRecycler)
        InStoreHelper.hideView(binding.searchViewWidget)
        InStoreHelper.hideView(binding.imgBtnSort)

        binding.brazeEmptyCard.showMessageLayout()
    }

    /**
     * Builds a fresh adapter and layout manager; it is only reached from onFilterSelected when no
     * adapter exists.
     */
    private fun setupAdapter(cardList: ArrayList<Section2>) {
        val layoutManager = LinearLayoutManager(activity)
        adapter = ContentCardAdapter(context, layoutManager, cardList, this)
        binding.comAppboyRecycler.adapter = adapter
        binding.comAppboyRecycler.layoutManager = layoutManager
    }

    private fun setupViews() {
        binding.apply {
            brazeEmptyCard.setBrazeEmptyListener(this@BrazeContentCardsFragment)

            imgBtnSort.setOnClickListener(this@BrazeContentCardsFragment)
            toolbarBinding.closeButton.setOnClickListener(this@BrazeContentCardsFragment)

            val layoutManager = LinearLayoutManager(activity)
            // Starts with an empty list, so the first newest-sort call after cards arrive sees no
            // items and does a full rebuild.
            adapter = ContentCardAdapter(context, layoutManager, arrayListOf(), this@BrazeContentCardsFragment)
            comAppboyRecycler.adapter = adapter
            comAppboyRecycler.layoutManager = layoutManager
        }
        currentFilter = getFragmentString(R.string.card_filter_newest)
    }

    private fun loadContentCards() {
        disposables?.add(
            BrazeController.contentCardList
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { cards ->

                    if (!cards.isNullOrEmpty()) {
                        // Each non-empty emission forces the onFilterSelected call below to
                        // rebuild the whole list rather than keep old search results.
                        refreshRequested = true

                        // Group the cards by the day they were created
                        val contentCardsWithSectionStrings = cards.groupBy { key ->
                            return@groupBy UserProfileFormatter.truncateToDay(key.created)
                        }

                        singleCardList = arrayListOf()
                        cardList = arrayListOf()

                        // Continuing the example, cardList ends as [header day 1, A, C, header day
                        // 2, B].
                        for (generation in contentCardsWithSectionStrings.keys) {
                            singleCardList.clear()
                            // Header rows carry only a date and itemCount 10. Card rows carry the
                            // card and an itemCount chosen by its card type, or -1 for any other
                            // type.
                            val label = Section2(date = generation, itemCount = 10)
                            singleCardList.add(label)
                            val contentCards = contentCardsWithSectionStrings[generation]
                            if (contentCards != null) {
                                for (i in contentCards.indices) {
                                    val card = contentCards[i]
                                    val item = Section2(
                                        card = card,
                                        itemCount = when (card) {
                                            is BannerImageCard -> 0
                                            is CaptionedImageCard -> 1
                                            is TextAnnouncementCard -> 4
                                            is ShortNewsCard -> 3
                                            else -> -1
                                        }
                                    )
                                    singleCardList.add(item)
                                }
                            }
                            // addAll copies the day's rows into cardList, so clearing
                            // singleCardList for the next day leaves them in place.
                            cardList.addAll(singleCardList)
                        }

                        // Re-applies the sort the user last chose instead of always falling back
                        // to newest.
                        onFilterSelected(currentFilter)
                        binding.refreshLayout.isRefreshing = false
                        showCardsView()
                    } else {
                        // An empty or null emission hides the list, search and sort button, and it
                        // also hides the refresh view that onRefresh showed.
                        showEmptyStateView()
                        InStoreHelper.hideView(binding.appBoyView)
                        binding.refreshLayout.isRefreshing = false
                    }
                }
        )
    }

    /**
     * Undoes both showEmptyStateView and the refresh state from onRefresh.
     */
    private fun showCardsView() {
        binding.comAppboyRecycler.setVisible()
        binding.searchViewWidget.setVisible()
        binding.imgBtnSort.setVisible()
        binding.brazeEmptyCard.hideErrorLayout()
        InStoreHelper.hideView(binding.appBoyView)
    }

    override fun onStatusChanged(found: Boolean, query: String) {
        binding.brazeEmptyCard.showQueryResult(found, query)
    }

    override fun onCancel() {
        showEmptyStateView()
    }

    override fun onFilterSelected(filterItemType: String) {
        currentFilter = filterItemType
        // filterItemType is compared with localized resource strings, so the value must be one of
        // those exact labels for a branch to run.
        if (getFragmentString(R.string.card_filter_newest) == filterItemType) {
            // Rebuild the full list after a refresh or when nothing is shown yet
            if (refreshRequested || adapter?.getAllItems()?.isEmpty() == true) {
                adapter?.let {
                    it.setAllItems(CardHelper.buildCardItems(cardList, false))
                } ?: setupAdapter(cardList)

                refreshRequested = false
                clearSearch()
            } else {
                val searchQuery = binding.searchViewWidget.query

                // Unlike the oldest branch, this one has no else case: with an empty query and no
                // filtered items, the items shown stay unchanged.
                if (searchQuery.isNotEmpty() || adapter?.getFilteredItems()?.isNotEmpty() == true) {
                    adapter?.getFilteredItems()?.let { CardHelper.buildCardItems(it) }?.let { adapter?.updateItems(it) }
                }
            }

            // Run after the items are replaced so the adapter records the sort in effect.
            adapter?.setFilter(currentFilter)
        } else if (getFragmentString(R.string.card_filter_oldest) == filterItemType) {
            // Rebuild the full list after a refresh
            if (refreshRequested) {
                // The second buildCardItems argument is true on every oldest path and false on
                // every newest path.
                adapter?.setAllItems(CardHelper.buildCardItems(cardList, true))

                refreshRequested = false
                clearSearch()
            } else {
                val searchQuery = binding.searchViewWidget.query

                // isNotBlank lets a query of only spaces count as no search, so the full list is
                // rebuilt in the oldest order.
                if (searchQuery.isNotBlank() || adapter?.getFilteredItems()?.isNotEmpty() == true) {
                    adapter?.getFilteredItems()?.let { CardHelper.buildCardItems(it, true) }?.let { adapter?.updateItems(it) }
                } else {
                    adapter?.setAllItems(CardHelper.buildCardItems(cardList, true))
                }
            }

            adapter?.setFilter(currentFilter)
        }
    }

    private class SwipeDismissCallback(
        context: Context,
        private val fragment: BrazeContentCardsFragment
    ) : CardSwipeCallback(context) {

        override fun onSwiped(
            viewHolder: RecyclerView.ViewHolder,
            direction: Int
        ) {
            // Reads the adapter from the recycler each time instead of capturing it, so it also
            // reaches an adapter that setupAdapter replaced.
            val adapter: ContentCardAdapter = fragment.binding.comAppboyRecycler.adapter as ContentCardAdapter
            val position = viewHolder.adapterPosition
            adapter.onItemDismiss(position)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgBtnSort -> {
                if (activity != null) {
                    // The bottom sheet starts from the current sort, and its choice comes back
                    // through onFilterSelected on this fragment.
                    val imgFilterSeleted = NotificationFilterBottomSheet.newInstance(currentFilter)
                    imgFilterSeleted.setOnFilterSelectedListener(this)
                    activity?.let { imgFilterSeleted.show(it.supportFragmentManager, "") }
                }
            }
            R.id.close_btn -> {
                // Close only finishes the host when it is a ContentCardActivity; under any other
                // host the click does nothing.
                if (activity is ContentCardActivity)
                    (activity as ContentCardActivity).finish()
            }
            R.id.imgBtn_notificationControl ->
                NavHostFragment.findNavController(this).navigate(R.id.action_BrazeContentCardsFragment_to_NotificationControlFragment)
        }
    }

    override fun onDestroy() {
        // Releases the card subscription that initiView added, so no emission touches the binding
        // after destruction.
        disposables?.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        context?.let {
            Braze.getInstance(it).removeSingleSubscription(
                contentCardsSubscriber,
                ContentCardsUpdatedEvent::class.java
            )
        }

        // Runs on every pause, so cards that are on screen when the user leaves are marked read.
        adapter?.markOnScreenCardsAsRead()
    }

    override fun onRefresh() {
        context?.let {
            Braze.getInstance(it).requestContentCardsRefresh(false)
        }

        clearSearch()

        // Makes the next emission rebuild the whole list even if the user has picked a different
        // sort since.
        refreshRequested = true

        // Hide the list while refreshing data
        binding.appBoyView.setVisible()
        // The list stays hidden until the next emission calls showCardsView or showEmptyStateView.
        binding.comAppboyRecycler.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only when the fragment is first shown.
        ContentCardsManager.initialize(context)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        binding.searchViewWidget.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // Each keystroke filters the adapter and then re-applies the current sort, so
                // search results keep the chosen order.
                adapter?.filter?.filter(newText)
                adapter?.setFilter(currentFilter)
                return false
            }
        })
    }

    override fun onActionClick() {
        // The action on the empty-card view only clears the search text and focus.
        clearSearch()
    }
}
