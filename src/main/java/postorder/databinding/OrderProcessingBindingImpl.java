/*
 * Concrete binding for the order-processing layout. It holds an icon text and a selected index; on
 * each binding pass it shows the container only when the index is 0 and copies the icon text into
 * the status text view. Each setter records its value, sets one dirty bit and requests a rebind.
 * executeBindings snapshots and clears the bits under the lock, then updates only the views whose
 * inputs changed. setVariable routes the two BR ids to the typed setters and returns false for any
 * other id.
 */
package postorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatec.features.postorder.R;

import com.teldatec.identity.BR;

public class OrderProcessingBindingImpl extends ReturnImageSelectorBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image has a layout id. The container (slot 0) and statusText (slot 1) are found
        // by mapBindings through their binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.iv_order_processing, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final com.jalladex.carrefouruae.landeria.mafviews.MafTextView statusText;

    public OrderProcessingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OrderProcessingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
        );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.statusText = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit. executeBindings counts it as dirty for both
            // visibility (mask 0x6) and text (mask 0x5), so both views are refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.iconText == variableId) {
            setIconText((String) variable);
        } else if (BR.selectedIndex == variableId) {
            // The variable is cast to Integer and unboxed into the int setter, so a null variable
            // throws NullPointerException.
            setSelectedIndex((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIconText(@Nullable String IconText) {
        this.iconText = IconText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.iconText);
        // Pending rebind requests coalesce, so setting both variables back to back yields one
        // binding pass.
        super.requestRebind();
    }

    @Override
    public void setSelectedIndex(int SelectedIndex) {
        this.selectedIndex = SelectedIndex;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selectedIndex);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): iconText
        flag 1 (0x2L): selectedIndex
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs during this pass sets a new bit
            // for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.String iconText = this.iconText;
        int selectedIndex = this.selectedIndex;

        int androidxDatabindingViewDataBindingSafeUnboxSelectedIndex = 0;
        boolean selectedIndexZero = false;
        int containerLayoutVisibility = 0;

        // Entered when selectedIndex changed (0x2) or on full invalidation (0x4). A change to
        // iconText alone (0x1) leaves visibility untouched.
        if ((dirtyFlags & 0x6L) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(selectedIndex)
            androidxDatabindingViewDataBindingSafeUnboxSelectedIndex = androidx.databinding.ViewDataBinding.safeUnbox(selectedIndex);
            // read (androidx.databinding.ViewDataBinding.safeUnbox(selectedIndex)) == (0)
            selectedIndexZero = (androidxDatabindingViewDataBindingSafeUnboxSelectedIndex) == (0);
            if ((dirtyFlags & 0x6L) != 0) {
                if (selectedIndexZero) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read (androidx.databinding.ViewDataBinding.safeUnbox(selectedIndex)) == (0) ? View.VISIBLE : View.GONE
            containerLayoutVisibility = ((androidxDatabindingViewDataBindingSafeUnboxSelectedIndex) == (0)) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: selectedIndex 0 gives VISIBLE, while selectedIndex 2 gives GONE, which
            // removes the container from layout instead of only hiding it.
            this.containerLayout.setVisibility(containerLayoutVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs on an iconText change (0x1) or on full invalidation (0x4).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, iconText);
        }
    }
}
