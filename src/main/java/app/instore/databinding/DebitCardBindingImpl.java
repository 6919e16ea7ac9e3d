/*
 * Binds a debit card layout that has no variables: mapBindings fills five slots from the root and
 * the id table, the private constructor casts them into the base class fields, and invalidateAll
 * queues one rebind. executeBindings only clears the dirty flag, so a bind changes no view and
 * just makes hasPendingBindings report false afterwards.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class DebitCardBindingImpl extends DebitCardBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array mapBindings returns; slot 0 is the root,
        // which needs no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardview_debitCard, 1);
        sViewsWithIds.put(R.id.iv_debitCardIcon, 2);
        sViewsWithIds.put(R.id.tv_debitCardTitle, 3);
        sViewsWithIds.put(R.id.tv_debitCardSubTitle, 4);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1 and
     * executeBindings resets it to 0, always under the lock on this.
     */
    private long mDirtyFlags = -1L;

    public DebitCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DebitCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (CardView) bindings[0]
                , (AppCompatImageView) bindings[2]
                , (MafTextView) bindings[4]
                , (MafTextView) bindings[3]
        );

        // Clears the binding tag on the root view held in cardView (slot 0), then setRootTag
        // stores this binding on root so it can be found from the view.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // Reports any id as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
