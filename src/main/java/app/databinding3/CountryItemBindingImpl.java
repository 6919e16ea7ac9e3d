/*
 * Binds one country row: the calling code and name of a set item are copied into two text views on
 * the next rebind. A dirty-flag word, guarded by the object lock, links the methods. setItem and
 * invalidateAll set bits and request a rebind, and executeBindings takes and clears the bits
 * before writing.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

public class CountryItemBindingImpl extends CountryCallingCodeItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only flag_view is found by id, into slot 3. Slots 0 to 2, which hold the root and the
        // two text views, are found by their binding tags.
        sViewsWithIds.put(R.id.flag_view, 3);
    }

    private long mDirtyFlags = -1L;

    public CountryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CountryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) objects[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) objects[0]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) objects[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) objects[1]
            );
        this.itemRoot.setTag(null);
        this.codeText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything stale, so the first rebind writes both texts even if no
                // item was ever set.
                mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 51 is the binding id of the item variable
        if (51 == variableId) {
            setItem((app.country2.GuestCountry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(app.country2.GuestCountry Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed, and the OR keeps a still-pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a bit set by a later setItem is
        // left for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCallingCode = null;
        java.lang.String itemName = null;
        app.country2.GuestCountry item = this.mItem;

        // Mask 0x3 covers both bits. After construction the flags are 2, and 2 & 3 = 2; after
        // setItem they include 1; so either path writes the texts. With a null item, null is
        // passed for both.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.callingCode
                    itemCallingCode = item.getCallingCode();
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            adapters.BindingAdapters.setText(this.codeText, itemCallingCode);
            adapters.BindingAdapters.setText(this.nameText, itemName);
        }
    }

}
