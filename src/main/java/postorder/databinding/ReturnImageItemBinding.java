/*
 * Binds the return-image item layout: a LinearLayout root in slot 0 and four views reached by id
 * in slots 1 to 4. The constructor maps the tree, passes those views to the base and clears the
 * root's mapping tag. With no variables and no observed fields, invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear a single dirty flag.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldatec.features.postorder.R;

public class ReturnImageItemBinding extends ReturnImageItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * 0x1 is the only bit used and means full rebind. The all-ones start keeps the binding pending
     * until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_container, 1);
        sViewsWithIds.put(R.id.img_selector, 2);
        sViewsWithIds.put(R.id.img_return_issue, 3);
        sViewsWithIds.put(R.id.tv_remove, 4);
    }

    public ReturnImageItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ReturnImageItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // The argument order is container, issue image, selector image, remove text, so slot 3
        // (img_return_issue) is passed before slot 2 (img_selector).
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; every id reports true.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views receive values, so a rebind is finished once the flag is cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
