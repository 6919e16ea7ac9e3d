/*
 * Builds a CardItemBinding from an inflated card view tree. The public constructor has mapBindings
 * walk the tree into a six-slot array, and the private constructor casts each slot into the
 * matching base-class field. invalidateAll then marks the binding dirty and requests a rebind. The
 * layout binds no variables or observables, so a rebind only clears the dirty flag through
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.R;

public class CardItemBindingImpl extends CardItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, with slot 0 kept for the root. For
        // example R.id.header resolves to slot 3 and becomes the header field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardBackgroundImageView, 1);
        sViewsWithIds.put(R.id.titleLayout, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.subheader, 4);
        sViewsWithIds.put(R.id.card_container, 5);
    }
    // dirty flag
    private  long mDirtyFlags = -1;

    public CardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers the root plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, so the root view itself is the CardView. Zero observable fields are
        // declared, which is why onFieldChange has nothing to report.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
