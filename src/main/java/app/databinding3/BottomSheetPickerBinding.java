/*
 * Binds a bottom sheet's views from five values: a title, an item position, a page count, a
 * loading flag, and an expanded flag that is only stored. Each setter stores its value, sets a bit
 * in mDirtyFlags under a lock (0x1 position, 0x2 title, 0x4 page count, 0x10 loading), notifies
 * the property id that setVariable also dispatches on, and requests a rebind. executeBindings then
 * copies and clears the bits and updates only the views whose inputs changed, with 0x20 forcing a
 * full refresh.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class BottomSheetPickerBinding extends ProductDetailsSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by resource id fill binding slots 5 to 11. Slots 0 to 4 are not in this
        // table, and they are the five views whose tags the constructor clears.
        sViewsWithIds.put(R.id.maf_loaderview, 5);
        sViewsWithIds.put(R.id.tv_picker_msg, 6);
        sViewsWithIds.put(R.id.iv_close_sheet, 7);
        sViewsWithIds.put(R.id.singleScroll, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
        sViewsWithIds.put(R.id.card_view_cart_details, 10);
        sViewsWithIds.put(R.id.textView, 11);
    }
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces this with 0x20
     * before any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BottomSheetPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BottomSheetPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[11]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        // Clear the tags that marked these views for mapping. setRootTag then attaches this
        // binding to the root, and invalidateAll schedules the first full pass.
        this.actionButton.setTag(null);
        this.coordinator.setTag(null);
        this.subtitleView.setTag(null);
        this.discountView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so pending single-property bits are replaced by 0x20.
        // Every mask in executeBindings includes 0x20.
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, because super received a local field count of 0, so nothing
        // can report a change here.
        return false;
    }
    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.itemPosition = ItemPosition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.isLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }
    /**
     * Only stores the value. It sets no dirty bit, sends no notification and requests no rebind,
     * and executeBindings never reads isExpanded.
     */
    public void setIsExpanded(@Nullable Boolean IsExpanded) {
        this.isExpanded = IsExpanded;
    }
    @Override
    public void setPageCount(@Nullable Integer PageCount) {
        this.pageCount = PageCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(355);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (59 == variableId) {
            setItemPosition((Integer) variable);
        }
        else if (269 == variableId) {
            setTitle((String) variable);
        }
        else if (355 == variableId) {
            setPageCount((Integer) variable);
        }
        else if (147 == variableId) {
            setIsExpanded((Boolean) variable);
        }
        else if (20 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock. A setter that runs while the views are being
            // updated then sets a fresh bit for another pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer pageCount = this.pageCount;
        java.lang.String title = this.title;
        java.lang.String discountViewmBbagViewResourcesGetStringR1String = null;
        int tvItemsSelectedViewVISIBLEViewGONE = 0;
        java.lang.Integer itemPosition = this.itemPosition;
        java.lang.String subtitleViewmBbagViewResourcesGetStringRSbPreOrderFewItemsOos = null;
        boolean isLoading = false;
        java.lang.Boolean isLoading_ = this.isLoading;
        java.lang.String pageCountItemD1DInteger = null;

        // Mask 0x25 is position, page count or full refresh, since the counter text uses both
        // position and count. For example, after only setItemPosition(2) the flags are 0x1, so the
        // counter text is rebuilt while the subtitle and visibility stay as they were.
        if ((dirtyFlags & 0x25L) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {

                    // more than one page selects the plural message and shows the page counter
                    boolean hasMultiplePages = (androidx.databinding.ViewDataBinding.safeUnbox(pageCount) > 1);
                    if((dirtyFlags & 0x24L) != 0) {
                        if(hasMultiplePages) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                    }

                        // safeUnbox turns a null page count into 0, so a null or 1 gives GONE and
                        // the single-item message. A count of 3 gives VISIBLE.
                        tvItemsSelectedViewVISIBLEViewGONE = ((hasMultiplePages) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                        subtitleViewmBbagViewResourcesGetStringRSbPreOrderFewItemsOos = ((hasMultiplePages) ? (subtitleView.getResources().getString(com.jalladex.carrefouruae.landeria.R.string.sb_pre_order_few_items_oos)) : (subtitleView.getResources().getString(com.jalladex.carrefouruae.landeria.R.string.sb_pre_order_single_item_oos)));
            }
            // Formats item_d_of_d with itemPosition and pageCount as its two arguments, passed as
            // boxed values without unboxing.
            pageCountItemD1DInteger = discountView.getResources().getString(com.jalladex.carrefouruae.landeria.R.string.item_d_of_d, itemPosition, pageCount);
        }
        if ((dirtyFlags & 0x22L) != 0) {
                discountViewmBbagViewResourcesGetStringR1String = title;
        }
        if ((dirtyFlags & 0x30L) != 0) {
                isLoading = androidx.databinding.ViewDataBinding.safeUnbox(isLoading_);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Enabled exactly while isLoading is true, and disabled when it is false or null.
            this.actionButton.setEnabled(isLoading);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleViewmBbagViewResourcesGetStringRSbPreOrderFewItemsOos);
            this.discountView.setVisibility(tvItemsSelectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.discountView, pageCountItemD1DInteger);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The title ends up in priceView, rewritten on bit 0x2 or a full refresh.
            TextViewBindingAdapter.setText(this.priceView, discountViewmBbagViewResourcesGetStringR1String);
        }
    }
}
