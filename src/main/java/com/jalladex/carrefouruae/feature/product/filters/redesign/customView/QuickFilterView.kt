/*
 * Shows a horizontal strip of filter chips and sends taps back to the screen through one of two
 * listener interfaces. QuickFilterView inflates a layout that holds a RecyclerView. setFilters and
 * setLocalFilters each install a fresh horizontal LinearLayoutManager and their own adapter, so
 * whichever runs last decides what the strip shows. QuickFilterAdapter only renders
 * QuickFilterModel chips and reports a "code:id" string on tap, leaving selection state to the
 * caller. LocalQuickFilterAdapter keeps selection itself: on tap it changes its items' selected
 * flags, keeps one choice per type, rebinds every row and scrolls the chosen chip into view.
 */
package com.jalladex.carrefouruae.feature.product.filters.redesign.customView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.FirebaseEvents
import app.country.CountryConfigManager
import app.databinding3.QuickFilterItemBinding
import app.databinding3.RecyclerContainerBinding3
import app.impression.getContextString
import extensions.isValidPosition
import app.picker.toBooleanOrFalse
import app.ui.binding.UiHelpers
import app.ui.binding.hide
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.pdp.domain.utils.ImageManager
import com.jalladex.carrefouruae.feature.product.filters.redesign.QuickFilterLocalModel
import com.jalladex.carrefouruae.feature.product.filters.redesign.QuickFilterModel
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import analytics.AnalyticsTracker
import yy.DimensionUtils

class QuickFilterView : RelativeLayout {
    /**
     * Inflated with attachToParent true, so the layout's root joins this RelativeLayout during
     * construction; both setters then work on its recyclerView.
     */
    private var binding: RecyclerContainerBinding3 = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_quickfilter,
        this,
        true
    )

    /**
     * The adapter is not kept in a field, so showing a changed selection means calling this again
     * with updated models.
     */
    fun setFilters(quickFilterModel: ArrayList<QuickFilterModel>, listener: OnQuickFilterClickListener?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // The FBC quick filter is only shown when its feature toggle is on
        val filteredList = quickFilterModel.filter {
            // An item is dropped only when both conditions hold: its code matches the FBC key and
            // the toggle reports unsupported. Every other code passes whatever the toggle says.
            !(it?.code == QuickFilterModel.FilterKey.IsFbc().value && !FeatureToggleHelperImp.isFeatureSupported(
                "catl.fbc_quick_filter.enabled"
            ))
        }

        val adapter = QuickFilterAdapter(filteredList, listener)
        binding.recyclerView.adapter = adapter
    }

    fun setLocalFilters(
        quickFilterModels: List<QuickFilterLocalModel<*, *>>,
        listener: OnLocalFilterSelectedListener?
    ) {
        // scrollToItem later casts the layout manager to LinearLayoutManager, so it depends on the
        // one installed here.
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = LocalQuickFilterAdapter(quickFilterModels, listener)
    }

    /**
     * The only constructor takes a non-null AttributeSet, which matches creating the view by XML
     * inflation.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Keeps no selection state: it renders whatever selected flag each model carries and forwards
     * taps, and its list never changes after construction.
     */
    class QuickFilterAdapter(
        private val items: List<QuickFilterModel>,
        private val listener: OnQuickFilterClickListener?
    ) : RecyclerView.Adapter<QuickFilterAdapter.QuickFilterViewHolder>() {

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: QuickFilterViewHolder, position: Int) {
            holder.bind(items[position], listener)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickFilterViewHolder {
            val itemBinding = QuickFilterItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return QuickFilterViewHolder(itemBinding)
        }

        class QuickFilterViewHolder(private val binding: QuickFilterItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            private val nameView: MafTextView = binding.labelText
            /**
             * Captured once from the freshly inflated layout, before any bind changes the color,
             * so bind can restore the original colors on a recycled holder that was last styled as
             * selected.
             */
            private val defaultTextColors = nameView.textColors
            /**
             * The FBC icon callback compares this by identity with the model it was started for,
             * so an icon that arrives after the holder was rebound to another item is dropped.
             */
            private var boundModel: QuickFilterModel? = null
            /**
             * Resets text, drawables, padding, caps, color and visibility first, because the
             * holder may come from an item styled differently. It then adds an icon chosen by code
             * and finally applies the selection styling.
             */
            fun bind(model: QuickFilterModel?, listener: OnQuickFilterClickListener?) {
                boundModel = model
                val name = model?.name
                val code = model?.code
                nameView.text = name
                nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                nameView.compoundDrawablePadding = 0
                nameView.isAllCaps = false
                nameView.setTextColor(defaultTextColors)
                nameView.visibility = View.VISIBLE
                // Read once here. The click handler below uses this bind-time value, not any later
                // change to the model.
                val selected = model?.selected.toBooleanOrFalse()
                // Chips of type "selectedFilter" show only while selected, and on tap they report
                // their parentCode instead of their code.
                val isSelectedFilter = model?.type == "selectedFilter"

                // Codes are compared ignoring case and the first matching branch wins. A code
                // matching no branch keeps plain text with no icon.
                when {
                    code.equals(QuickFilterModel.FilterKey.Deal().value, true) -> {
                        nameView.setCompoundDrawablesWithIntrinsicBounds(
                            com.cysanex.base.R.drawable.ic_quick_filter_deals, 0, 0, 0
                        )
                        nameView.compoundDrawablePadding = nameView.resources.getDimensionPixelOffset(
                            com.jalladex.carrefouruae.landeria.R.dimen.layoutMargin4
                        )
                    }

                    code.equals(QuickFilterModel.FilterKey.IsBulk().value, true) -> {
                        nameView.setCompoundDrawablesWithIntrinsicBounds(
                            com.cysanex.base.R.drawable.ic_quick_filter_bulk, 0, 0, 0
                        )
                        nameView.compoundDrawablePadding = nameView.resources.getDimensionPixelOffset(
                            com.jalladex.carrefouruae.landeria.R.dimen.layoutMargin4
                        )
                    }

                    // This code is compared with a localized string resource rather than a
                    // FilterKey, and this chip alone is shown in capitals.
                    code.equals(getContextString(nameView.context, R.string.now_quickFilter), true) -> {
                        nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.now_filter, 0, 0, 0)
                        nameView.compoundDrawablePadding = nameView.resources.getDimensionPixelOffset(
                            com.jalladex.carrefouruae.landeria.R.dimen.layoutMargin4
                        )
                        nameView.isAllCaps = true
                    }

                    code.equals(QuickFilterModel.FilterKey.IsFbc().value, true) -> {
                        // The icon comes from a country-configured URL and is sized with
                        // dpToPxForView(22f). Padding is set together with the icon inside the
                        // callback.
                        ImageManager.loadImgToTextView(
                            nameView.context,
                            CountryConfigManager.getFbcIconUrl(),
                            nameView,
                            UiHelpers.run { nameView.dpToPxForView(22f) },
                            {},
                            { drawable ->
                                if (boundModel === model) {
                                    nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                                    nameView.compoundDrawablePadding = nameView.resources.getDimensionPixelOffset(
                                        com.jalladex.carrefouruae.landeria.R.dimen.layoutMargin4
                                    )
                                }
                            }
                        )
                    }
                }

                if (!isSelectedFilter) {
                    if (selected) {
                        nameView.setBackgroundResource(R.drawable.quick_filter_rounded_corner_selected_grey)
                        nameView.setTextColor(
                            ContextCompat.getColor(
                                nameView.context,
                                com.jalladex.carrefouruae.landeria.R.color.color0E5AA7
                            )
                        )
                        // Tints compoundDrawables[0], the start-side icon, in the same color as
                        // the selected text. When that slot is null, nothing is tinted.
                        nameView.compoundDrawables.firstOrNull()?.let { drawable ->
                            InStoreHelper.run {
                                drawable.setTintColor(
                                    ContextCompat.getColor(
                                        nameView.context,
                                        com.jalladex.carrefouruae.landeria.R.color.color0E5AA7
                                    )
                                )
                            }
                        }
                    } else {
                        // Unselected regular chips get the plain background and keep the default
                        // text color restored earlier in bind.
                        nameView.setBackgroundResource(R.drawable.quick_filter_bg)
                    }
                } else if (selected) {
                    // A selected applied-filter chip gets blue text and icon padding but no tint;
                    // an unselected one is hidden. Because bind set VISIBLE earlier, a recycled
                    // holder shows again when it later binds a selected chip.
                    nameView.setBackgroundResource(R.drawable.quick_filter_rounded_corner_selected_grey)
                    nameView.setTextColor(
                        ContextCompat.getColor(
                            nameView.context,
                            com.jalladex.carrefouruae.landeria.R.color.color0E5AA7
                        )
                    )
                    nameView.compoundDrawablePadding = nameView.resources.getDimensionPixelOffset(
                        com.jalladex.carrefouruae.landeria.R.dimen.layoutMargin4
                    )
                } else nameView.hide()

                nameView.setOnClickListener {
                    // Analytics fires only when tapping an unselected chip. The event name is
                    // "quick" followed by the raw code, so code "x" gives "quickx".
                    if (!selected) {
                        AnalyticsTracker.getInstance(nameView.context).trackEvent(
                            FirebaseEvents.filtersValueEvent(
                                "quick$code",
                                name ?: "", CountryConfigManager.getDefaultCurrencyCode()
                            )
                        )
                    }
                    if (!isSelectedFilter) {
                        // The listener receives "code:id"; for example, code "brand" and id "12"
                        // give "brand:12". Kotlin concatenates a null field as the text "null".
                        listener?.onFilterSelected(model?.code + ":" + model?.id)
                    } else {
                        // Applied-filter chips pair their parentCode with their own id instead.
                        listener?.onFilterSelected(model?.parentCode + ":" + model?.id)
                    }
                }
            }
        }
    }

    interface OnQuickFilterClickListener {
        fun onFilterSelected(value: String)
    }

    /**
     * Receives only the tapped item's new selected state, with null counted as false, not which
     * item changed.
     */
    interface OnLocalFilterSelectedListener {
        fun onSelectionChanged(selected: Boolean)
    }

    /**
     * Holds the models by reference and changes their selected flags on tap, so the caller's model
     * objects reflect the current choice.
     */
    class LocalQuickFilterAdapter(
        private var items: List<QuickFilterLocalModel<*, *>>,
        private val listener: OnLocalFilterSelectedListener?
    ) : RecyclerView.Adapter<LocalQuickFilterAdapter.LocalQuickFilterViewHolder>() {
        override fun getItemCount(): Int = items.size

        /**
         * Set when the adapter is attached. Tap handling and scrolling read it, so they depend on
         * the adapter being attached first.
         */
        lateinit var mRecyclerView: RecyclerView

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            mRecyclerView = recyclerView
            super.onAttachedToRecyclerView(recyclerView)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalQuickFilterViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_quickfilter_local_item, parent, false)
            return LocalQuickFilterViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: LocalQuickFilterViewHolder, position: Int) {
            holder.bind(items[position], listener)
        }

        /**
         * Inner, so the holder can read the adapter's items, listener and mRecyclerView and can
         * call notifyDataSetChanged.
         */
        inner class LocalQuickFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val textView: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.tv_quickfilter_name)!!

            /**
             * The click listener is set once per holder rather than in bind. It looks up the model
             * by bindingAdapterPosition at tap time, so it always follows the row's current item.
             */
            init {
                setupClick()
            }

            @SuppressLint("NotifyDataSetChanged")
            fun setupClick() {
                textView.setOnClickListener {
                    // bindingAdapterPosition can be RecyclerView.NO_POSITION, for example while
                    // the row is being removed. The tap is ignored unless isValidPosition accepts
                    // the position for items.
                    if (!isValidPosition(items, bindingAdapterPosition)) {
                        return@setOnClickListener
                    }
                    val model = items[bindingAdapterPosition]
                    // A tap can only turn an initially selected item on, never off. Any other item
                    // toggles, and a null selected counts as off, so it becomes true.
                    if (model.isInitiallySelected) {
                        if (model.selected == false) model.selected = true
                    } else {
                        if (model.selected == true) model.selected = false
                        else model.selected = true
                    }
                    // Runs before the listener and the scroll, so other items of the same type are
                    // already cleared when the caller is notified.
                    updateSelection(model)
                    listener?.onSelectionChanged(model.selected ?: false)
                    // A newly selected chip is centered; a deselected one sends the strip back to
                    // its start.
                    if (model.selected == true){
                        scrollToItem(itemView,bindingAdapterPosition)
                    } else {
                        mRecyclerView.smoothScrollToPosition(0)
                    }
                    // Rebinds every row because updateSelection may have changed items other than
                    // the tapped one.
                    notifyDataSetChanged()
                }
            }

            /**
             * Styling depends only on selected. Elevation is set in both branches because holders
             * are reused.
             */
            fun bind(model: QuickFilterLocalModel<*, *>?, listener: OnLocalFilterSelectedListener?) {
                textView.text = model?.name
                val isSelected = model?.selected ?: false
                if (isSelected) {
                    textView.elevation = DimensionUtils.dpToPx(textView.context, 4)
                    textView.setBackgroundResource(R.drawable.quick_filter_local_rounded_corner_selected)
                } else {
                    textView.elevation = 0f
                    textView.setBackgroundResource(R.drawable.filter_rounded_corner_grey)
                }
            }
        }

        // Centers the given item in the list, waiting for the next layout if one is pending
        private fun scrollToItem(
            child: View,
            position: Int,
        ) {
            fun centerIt() {
                val parent = mRecyclerView

                val childCenter = child.width / 2
                val parentCenter = parent.width / 2
                // Example: a 1080px strip and a 200px chip give 540 - 100 = 440.
                // scrollToPositionWithOffset then places the chip's start 440px from the strip's
                // start, which puts the chip's center on the strip's center.
                val offset = parentCenter - childCenter

                val layoutManager = parent.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(position, offset)
            }
            // Widths read before layout may be stale or zero, so when layout is missing or
            // pending, centering waits for the next layout pass.
            if (!mRecyclerView.isLaidOut || mRecyclerView.isLayoutRequested) {
                val onLayoutChangedListener = object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed first so it fires only once, instead of re-centering on every
                        // later layout.
                        v.removeOnLayoutChangeListener(this)
                        centerIt()
                    }
                }
                mRecyclerView.addOnLayoutChangeListener(onLayoutChangedListener)
            } else {
                centerIt()
            }
        }

        /**
         * Keeps one selected code per type and restores the initially selected chip when a choice
         * that is not initially selected gets turned off.
         */
        fun updateSelection(selectedFilter: QuickFilterLocalModel<*, *>) {
            var selectedItemIndex = -1
            // Clears every other code that shares the tapped item's type. It also records the
            // index of the initially selected item across all types; if there are several, the
            // last one wins.
            items.forEachIndexed { index, item ->
                if(selectedFilter.type  == item.type && selectedFilter.code != item.code){
                    items[index].selected = false
                }
                if (item.isInitiallySelected) {
                    selectedItemIndex = index
                }
            }
            // Example: A is initially selected and B shares its type. Selecting B clears A.
            // Tapping B again makes B false, so this sets A back to true. The index stays -1 when
            // no item is initially selected, so this step requires one to exist.
            if(!selectedFilter.isInitiallySelected && selectedFilter.selected == false){
                items[selectedItemIndex].selected = true
            }
        }
    }
}
