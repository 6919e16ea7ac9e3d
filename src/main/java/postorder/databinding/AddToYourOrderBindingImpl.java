/*
 * Concrete binding for the add-to-your-order card. It maps seven id-tagged views into slots 1 to
 * 7, with the linear-layout root in slot 0, passes them to the base class and performs no data
 * binding because the layout declares no variables. A single pending-rebind flag is set through
 * invalidateAll, reported by hasPendingBindings and cleared by executeBindings, each under the
 * instance lock so that a flag set from another thread is not lost.
 */
package postorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatec.features.postorder.R;

public class AddToYourOrderBindingImpl extends AddToYourOrderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.addToYourOrderIv, 1);
        sViewsWithIds.put(R.id.addToYourOrderTxt, 2);
        sViewsWithIds.put(R.id.editOrderImageView, 3);
        sViewsWithIds.put(R.id.addToYourOrderTitle, 4);
        sViewsWithIds.put(R.id.addToYourOrderSubtitle, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.addItemButton, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public AddToYourOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 equals slot 0 for the root plus the seven ids above, which run from 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AddToYourOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor order differs from slot order. addItemButton is slot 7 but is
        // passed first. subtitleText receives slot 5 (addToYourOrderSubtitle) and titleText
        // receives slot 4 (addToYourOrderTitle), matching the base class field notes.
        super(bindingComponent, root, 0
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the first binding pass is requested only after every view field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // invalidations before the next pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; with no variables, no view needs updating.
            mDirtyFlags = 0;
        }
    }
}
