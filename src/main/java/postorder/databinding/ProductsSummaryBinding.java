/*
 * Binds a single string, itemId, into the title text of a LinearLayout row. setItemId marks bit
 * 0x1 and schedules a rebind. executeBindings writes the text when that bit or the full-rebind bit
 * 0x2 is set.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;
import com.teldatec.identity.BR;

public class ProductsSummaryBinding extends ShipmentItemBindingBase {


    private static final ViewDataBinding.IncludedLayouts includedLayouts;


    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // The summary text view has no binding expression, so it is found by id and placed in slot
        // 2. Slots 0 and 1 are the root layout and the title.
        viewsWithIds.put(R.id.tv_products_summary, 2);
    }

    /**
     * Bit 0x1 means itemId changed; 0x2 is the full rebind set by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ProductsSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private ProductsSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (MafTextView) bindings[1], (MafTextView) bindings[2]);
        // Only the root and title tags are cleared, since slot 2 was found through viewsWithIds.
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItemId(String itemId) {
        this.mItemId = itemId;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemId);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemId = this.mItemId;


        // Mask 0x3 fires on either bit. A null itemId is passed on to setText as is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, itemId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only BR.itemId is handled. A non-String value throws ClassCastException, and any other
        // id returns false.
        if (BR.itemId == variableId) {
            setItemId((String) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
