/*
 * Concrete binding for a substitution screen with a countdown counter, a progress bar, a pager and
 * several labels, driven by thirteen variables that setVariable dispatches by id. The setters
 * other than setVisible each store their value, OR one bit into mDirtyFlags, notify observers and
 * request a rebind. executeBindings takes and clears the flags under the lock. It then computes
 * texts, visibilities and unboxed numbers only for groups whose mask meets the dirty bits, and
 * applies each group under the same mask.
 */
package postorder.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldatec.identity.BR;
import com.teldatec.features.postorder.R;

public class SubstitutionCounterBinding extends SubstitutionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These ids fill slots 10 to 17 of the bindings array, after slots 0 to 9 used by the
        // views that have bound expressions. The private constructor casts by these slot numbers,
        // so both must change together.
        sViewsWithIds.put(R.id.maf_loaderview, 10);
        sViewsWithIds.put(R.id.timer_container_frame, 11);
        sViewsWithIds.put(R.id.timer_container, 12);
        sViewsWithIds.put(R.id.counter_msg_textview, 13);
        sViewsWithIds.put(R.id.tv_seconds, 14);
        sViewsWithIds.put(R.id.viewPager, 15);
        sViewsWithIds.put(R.id.sb_prices_note, 16);
        sViewsWithIds.put(R.id.textView, 17);
    }
    /**
     * Starts with every bit set, so the binding counts as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final com.jalladex.carrefouruae.landeria.mafviews.MafTextView mboundView8;

    public SubstitutionCounterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 is the array size, covering slots 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SubstitutionCounterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[9]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[13]
            , (com.jalladex.carrefouruae.landeria.counter.CounterView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[16]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (com.jalladex.carrefouruae.landeria.progressbar.SubstitutionProgressBar) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[7]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[15]
            );
        // Tags are cleared only on the views bound to expressions; the id-only views at slots 10
        // to 17 are not touched here.
        this.actionButton.setTag(null);
        this.counterView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.headerLayout.setTag(null);
        this.progressBar.setTag(null);
        this.labelFour.setTag(null);
        this.labelThree.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is the full-rebind bit. Every mask in executeBindings includes it, so the
                // next pass recomputes and writes every bound value.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Each cast expects the value type that matches the id, and a wrong type throws
            // ClassCastException. An id matching no branch returns false.
            if (BR.title == variableId) {
                setTitle((String) variable);
            }
            else if (BR.subtitle == variableId) {
                setSubtitle((String) variable);
            }
            else if (BR.quantityLimit == variableId) {
                setQuantityLimit((Integer) variable);
            }
            else if (BR.expanded == variableId) {
                setExpanded((Boolean) variable);
            }
            else if (BR.progressValue == variableId) {
                setProgressValue((Integer) variable);
            }
            else if (BR.progressMax == variableId) {
                setProgressMax((Integer) variable);
            }
            else if (BR.message == variableId) {
                setMessage((String) variable);
            }
            else if (BR.buttonLabel == variableId) {
                setButtonLabel((String) variable);
            }
            else if (BR.loading == variableId) {
                setLoading((Boolean) variable);
            }
            else if (BR.pageIndex == variableId) {
                setPageIndex((Integer) variable);
            }
            else if (BR.visible == variableId) {
                setVisible((Boolean) variable);
            }
            else if (BR.showCounter == variableId) {
                setShowCounter((Boolean) variable);
            }
            else if (BR.enabled == variableId) {
                setEnabled((Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setProgressMax(@Nullable Integer counterUnits) {
        // Bit 0x20 drives only the counter: the value is unboxed and passed to CounterView.start.
        this.mProgressMax = counterUnits;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.progressMax);
        super.requestRebind();
    }
    @Override
    public void setProgressValue(@Nullable Integer itemIndex) {
        // Bit 0x10 feeds only the progress bar, through startIfPositive.
        this.mProgressValue = itemIndex;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.progressValue);
        super.requestRebind();
    }

    @Override
    public void setButtonLabel(@Nullable String itemName) {
        // Bit 0x80 belongs to mask 0x2084, so a new button label rebuilds labelThree's message,
        // which is also formatted with the quantity limit.
        this.mButtonLabel = itemName;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.buttonLabel);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable String subtitle) {
        // Bit 0x40 rewrites labelFour's text only. labelFour's visibility follows bit 0x1000
        // instead.
        this.mMessage = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    public void setPageIndex(@Nullable Integer quantityLimit) {
        // Bit 0x200 only affects labelOne's text.
        this.mPageIndex = quantityLimit;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.pageIndex);
        super.requestRebind();
    }

    @Override
    public void setExpanded(@Nullable Boolean counterVisible) {
        // Bit 0x8 sets the visibility of the root layout at slot 0.
        this.mExpanded = counterVisible;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean substitutionVisible) {
        // Bit 0x1000 sets labelFour's visibility.
        this.mEnabled = substitutionVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean noteVisible) {
        // Bit 0x100 sets headerLayout's visibility.
        this.mLoading = noteVisible;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean flag) {
        this.mVisible = flag;
    }

    /**
     * Bit 0x4 feeds two masks: 0x2204 for the item-of text and 0x2084 for the out-of-stock
     * message. A stock change therefore rewrites both texts.
     */
    @Override
    public void setQuantityLimit(@Nullable Integer stock) {
        this.mQuantityLimit = stock;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.quantityLimit);
        super.requestRebind();
    }

    public void setShowCounter(@Nullable Boolean outOfStock) {
        // Bit 0x800 sets whether actionButton is enabled.
        this.mShowCounter = outOfStock;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.showCounter);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String pickerText) {
        // Bit 0x1 reformats labelTwo's picker message, with the title as the format argument.
        this.mTitle = pickerText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String priceNote) {
        // Bit 0x2 writes the subtitle unchanged into the text view at slot 8.
        this.mSubtitle = priceNote;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs during this pass
            // marks its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so each value stays the same between the compute phase
        // and the apply phase of this pass.
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        java.lang.Integer quantityLimit = mQuantityLimit;
        java.lang.Boolean expanded = mExpanded;
        java.lang.Integer itemIndex = mProgressValue;
        java.lang.Integer counterUnits = mProgressMax;
        java.lang.String message = mMessage;
        java.lang.String buttonLabel = mButtonLabel;
        java.lang.Boolean loading = mLoading;
        java.lang.Integer pageIndex = mPageIndex;
        java.lang.Boolean showCounter = mShowCounter;
        java.lang.Boolean enabled = mEnabled;
        // These defaults are only applied under the same mask that computes the real value, so a
        // default never reaches a view.
        java.lang.String pickerMessage = null;
        int expandedVisible = 0;
        java.lang.String itemIndexText = null;
        int integerSafeUnboxProgressMax = 0;
        java.lang.String outOfStockMessage = null;
        int loadingVisible = 0;
        int safeUnboxPageIndex = 0;
        boolean safeUnboxShowCounter = false;
        int enabledVisible = 0;

        if ((dirtyFlags & 0x2001L) != 0) {
            // Example: setTitle sets 0x1, and 0x1 & 0x2001 is non-zero, so the message is
            // formatted here with labelTwo's resources and written to labelTwo at the end.
            pickerMessage = this.labelTwo.getResources().getString(R.string.sb_picker_msg, title);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            // safeUnbox turns null into false, so a null expanded hides the root with GONE.
            boolean safeUnboxExpanded = androidx.databinding.ViewDataBinding.safeUnbox(expanded);
            if(safeUnboxExpanded) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
            expandedVisible = ((safeUnboxExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x2204 is 0x2000 | 0x200 | 0x4, so the text is rebuilt when the page index or the
        // quantity limit changes.
        if ((dirtyFlags & 0x2204L) != 0) {
            // "item x of y" text
            itemIndexText = this.labelOne.getResources().getString(com.jalladex.carrefouruae.landeria.R.string.item_d_of_d, pageIndex, quantityLimit);
        }
        if ((dirtyFlags & 0x2020L) != 0) {
                // A null maximum becomes 0 before it reaches the counter.
                integerSafeUnboxProgressMax = androidx.databinding.ViewDataBinding.safeUnbox(counterUnits);
        }
        if ((dirtyFlags & 0x2084L) != 0) {
            // Formatted with labelThree's resources; the quantity limit and the button label are
            // the two format arguments, in that order.
            outOfStockMessage = this.labelThree.getResources().getString(R.string.sb_item_oos_msg, quantityLimit, buttonLabel);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            // Null becomes false, so headerLayout is GONE unless loading is true.
            boolean safeUnboxLoading = androidx.databinding.ViewDataBinding.safeUnbox(loading);
            if(safeUnboxLoading) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
            loadingVisible = ((safeUnboxLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x2010L) != 0) {
                // A null progress value becomes 0.
                safeUnboxPageIndex = androidx.databinding.ViewDataBinding.safeUnbox(itemIndex);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
                // Null becomes false, which disables the action button.
                safeUnboxShowCounter = androidx.databinding.ViewDataBinding.safeUnbox(showCounter);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // Null becomes false, so labelFour is GONE unless enabled is true.
            boolean safeUnboxEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
            if(safeUnboxEnabled) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
            enabledVisible = ((safeUnboxEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x2800L) != 0) {
            this.actionButton.setEnabled(safeUnboxShowCounter);
        }
        if ((dirtyFlags & 0x2020L) != 0) {
            // Called whenever bit 0x20 or 0x2000 is set, even if the maximum is unchanged, for
            // example right after invalidateAll.
            com.jalladex.carrefouruae.landeria.counter.CounterView.start(this.counterView, integerSafeUnboxProgressMax, true);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            this.mboundView0.setVisibility(expandedVisible);
        }
        if ((dirtyFlags & 0x2002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, subtitle);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            this.headerLayout.setVisibility(loadingVisible);
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            // Like the counter, startIfPositive is called again on every full rebind.
            com.jalladex.carrefouruae.landeria.progressbar.SubstitutionProgressBar.startIfPositive(this.progressBar, safeUnboxPageIndex);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFour, message);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // labelFour's text (0x40) and its visibility (0x1000) are separate groups, so either
            // can change without rewriting the other.
            this.labelFour.setVisibility(enabledVisible);
        }
        if ((dirtyFlags & 0x2084L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelThree, outOfStockMessage);
        }
        if ((dirtyFlags & 0x2204L) != 0) {
            // labelOne and labelThree both depend on bit 0x4, so one setQuantityLimit call
            // rewrites both labels in the same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOne, itemIndexText);
        }
        if ((dirtyFlags & 0x2001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTwo, pickerMessage);
        }
    }
}
