/*
 * Builds the two-in-one banner binding: mapBindings fills an array with the inflated views, the
 * constructor passes them into the parent's fields, and the dirty-flag methods implement the
 * rebind cycle. The layout has no variables, so invalidateAll merely marks and requests a rebind,
 * and executeBindings resets the mark.
 */
package app.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.components.R;

public class BannerTwoInOneBindingImpl extends BannerTwoInOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the parent constructor's argument order, not the view names:
        // third_image takes slot 2 and second_image slot 3.
        sViewsWithIds.put(R.id.ad_image, 1);
        sViewsWithIds.put(R.id.third_image, 2);
        sViewsWithIds.put(R.id.second_image, 3);
        sViewsWithIds.put(R.id.second_title, 4);
        sViewsWithIds.put(R.id.first_title, 5);
    }

    public BannerTwoInOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 6 covers the root in slot 0 and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BannerTwoInOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes its slot, for example bindings[4] is second_title, which becomes
        // secondTitle, and bindings[5] is first_title. The local field count of 0 means nothing is
        // observed.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (MafTextView) bindings[4]
            , (MafTextView) bindings[5]
            );
        // Drops the layout tag from the root and then tags the root with this binding, so a later
        // bind on the same view returns this object.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All access to mDirtyFlags happens under this object's monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is pending; only executeBindings resets it to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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

    @Override
    protected void executeBindings() {
        // The layout has no bound expressions, so clearing the flags is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initialisers run after the super constructor, so this all-ones value is replaced by
     * 0x1 when invalidateAll runs at the end of the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
