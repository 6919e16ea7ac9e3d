/*
 * Concrete binding for a country list cell whose root is a card holding one text view. It binds no
 * data, so its only state is the dirty flag that makes the first rebind run. Construction maps the
 * views, hands them to the superclass, tags the root and calls invalidateAll.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import com.jalladex.carrefouruae.R;

import androidx.databinding.ViewDataBinding;

public class CountryItemBindingImpl2 extends CountryCellBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only one id is mapped, to slot 1. Slot 0 is the root card, which gives an array size of 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textview_country_name, 1);
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CountryItemBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CountryItemBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            );
        // The root is the card itself, which the superclass stores as layoutCountryCell. That is why no
        // separate root field exists.
        this.layoutCountryCell.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing them: with no fields, one bit is enough
                // to mean a rebind is due. requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing to 0 under the same lock that invalidateAll uses is all a rebind does here.
        // Afterwards hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
