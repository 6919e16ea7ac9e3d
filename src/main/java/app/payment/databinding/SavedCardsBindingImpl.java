/*
 * Concrete saved-cards binding that combines its own visibility logic with an included error
 * layout. The constructor maps nine slots, registers the nested binding and schedules a first
 * pass; the setters mark dirty bits and request rebinds. executeBindings shows the card list only
 * when the count is above zero and the empty-state layout only when the flag is true, then runs
 * the nested binding's pending work. Invalidation, pending-state checks and the lifecycle owner
 * are all passed on to the nested binding so both stay in step.
 */
package app.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teldatec.features.payment.R;

import com.teldatec.identity.BR;
import app.databinding.ErrorLayoutBinding;

public class SavedCardsBindingImpl extends SavedCardsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    static {
        // The include descriptor spans all nine slots. The view at slot 0 holds one include,
        // custom_error_layout, whose binding is placed at slot 3.
        includedLayouts = new IncludedLayouts(9);
        includedLayouts.setIncludes(0, 
            new String[] {"custom_error_layout"},
            new int[] {3},
            new int[] {com.jalladex.carrefouruae.landeria.R.layout.custom_error_layout});
        // Id-only views get slots 4 to 8. Slots 1 and 2, the card list layout and the empty-state
        // layout, carry expressions and are found by tag.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.content_layout, 4);
        viewIdToIndex.put(R.id.btn_save_card, 5);
        viewIdToIndex.put(R.id.rv_cards, 6);
        viewIdToIndex.put(R.id.tv_no_cards_description, 7);
        viewIdToIndex.put(R.id.maf_loader_view, 8);
    }

    private long mDirtyFlags = -1L;
    private final android.widget.FrameLayout rootLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout cardListLayout;

    public SavedCardsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdToIndex));
    }

    private SavedCardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the included error binding, which is
        // observed through onFieldChange.
        super(bindingComponent, root, 1
                , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[5]
                , (android.widget.RelativeLayout) bindings[4]
                , (ErrorLayoutBinding) bindings[3]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[7]
        );
        // Registers the nested binding as a child so it is bound together with this one.
        setContainedBinding(this.errorLayout);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardListLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.cardListLayout.setTag(null);
        this.noCardsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the whole-layout bit and is part of both masks 0xa and 0xc, so a full
            // invalidation recomputes both visibilities.
            mDirtyFlags = 8L;
        }
        // The nested binding is invalidated as well, so its own views are recomputed on the next
        // pass.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the nested error binding has unbound
        // changes.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.cardCount == variableId) {
            setCardCount((Integer) variable);
        }
        else if (BR.showEmptyState == variableId) {
            setShowEmptyState((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardCount(@Nullable Integer CardCount) {
        this.mCardCount = CardCount;
        synchronized(this) {
            // Bit 0x2 matches only mask 0xa, so changing the count updates just the card list
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cardCount);
        super.requestRebind();
    }
    @Override
    public void setShowEmptyState(@Nullable Boolean ShowEmptyState) {
        this.mShowEmptyState = ShowEmptyState;
        synchronized(this) {
            // Bit 0x4 matches only mask 0xc, so only the empty-state layout's visibility is
            // recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showEmptyState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the nested binding works with the same lifecycle as this one.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onErrorLayoutChanged((ErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onErrorLayoutChanged(ErrorLayoutBinding ErrorLayout, int fieldId) {
        // Only a notification carrying the errorLayout id marks bit 0x1; any other field id
        // returns false.
        if (fieldId == BR.errorLayout) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so bits set by setters during this
            // pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxCardListLayoutAndroidVisibilityGone = 0;
        java.lang.Integer cardCount = mCardCount;
        int androidxDatabindingViewDataBindingSafeUnboxNoCardsLayoutAndroidVisibilityGone = 0;
        java.lang.Boolean showEmptyState = mShowEmptyState;
        boolean androidxDatabindingViewDataBindingSafeUnboxCardCount = false;
        int androidxDatabindingViewDataBindingSafeUnboxCardCount0 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowEmptyState = false;

        // Example: a count of 3 unboxes to 3, and since 3 > 0 the list becomes VISIBLE. A null or
        // 0 count unboxes to 0, and the list is set to GONE.
        if ((dirtyFlags & 0xaL) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(cardCount)
                    androidxDatabindingViewDataBindingSafeUnboxCardCount0 = androidx.databinding.ViewDataBinding.safeUnbox(cardCount);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(cardCount) > 0
                    androidxDatabindingViewDataBindingSafeUnboxCardCount = androidxDatabindingViewDataBindingSafeUnboxCardCount0 > 0;
                if((dirtyFlags & 0xaL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxCardCount) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(cardCount) > 0 ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxCardListLayoutAndroidVisibilityGone = ((androidxDatabindingViewDataBindingSafeUnboxCardCount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null flag unboxes to false, so the empty-state layout is GONE unless the flag is
        // explicitly true.
        if ((dirtyFlags & 0xcL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(showEmptyState)
                androidxDatabindingViewDataBindingSafeUnboxShowEmptyState = androidx.databinding.ViewDataBinding.safeUnbox(showEmptyState);
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowEmptyState) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(showEmptyState) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxNoCardsLayoutAndroidVisibilityGone = ((androidxDatabindingViewDataBindingSafeUnboxShowEmptyState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The two visibilities are set independently: a count of 0 with a false flag hides both
        // the list and the empty-state layout.
        if ((dirtyFlags & 0xaL) != 0) {

            this.cardListLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCardListLayoutAndroidVisibilityGone);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.noCardsLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxNoCardsLayoutAndroidVisibilityGone);
        }
        // Runs the nested binding's pending work after this binding's own views have been updated.
        executeBindingsOn(errorLayout);
    }
    /* flag mapping
        flag 0 (0x1L): errorLayout
        flag 1 (0x2L): cardCount
        flag 2 (0x4L): showEmptyState
        flag 3 (0x8L): null
        flags 4-5 (0x10L, 0x20L): branches of androidx.databinding.ViewDataBinding.safeUnbox(cardCount) > 0
        flags 6-7 (0x40L, 0x80L): branches of androidx.databinding.ViewDataBinding.safeUnbox(showEmptyState)
    flag mapping end*/
}
