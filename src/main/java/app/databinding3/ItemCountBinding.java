/*
 * Binds a row with an icon and two text views that takes no variables, so the binding only keeps
 * the dirty-flag cycle. The constructor maps four views, passes three of them to the superclass
 * and invalidates. The executeBindings call that follows clears the flags without touching any
 * view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class ItemCountBinding extends TwoTextImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public ItemCountBinding(DataBindingComponent dataBindingComponent, View view) {
        // Index 0 is the root LinearLayout, found by tag; indices 1 to 3 come from the id table as
        // icon, title and count.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ItemCountBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The superclass receives the count view (index 3) before the title view (index 2), so
        // swapping these two casts would swap the two text fields.
        super(dataBindingComponent, view, 0, (ImageView) objArr[1], (MafTextView) objArr[3], (MafTextView) objArr[2]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored for any id, and true is returned in every case.
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object obj, int branchId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        // Keys are view ids and values are the slot each view takes in the array that mapBindings
        // fills.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_count, 3);
    }
}
