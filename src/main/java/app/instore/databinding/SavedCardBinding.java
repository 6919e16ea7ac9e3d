/*
 * Binds a saved card row and defines no variables. mapBindings walks the root and eleven ids into
 * a twelve-slot array, and the private constructor casts each slot and passes it to SavedCardBase.
 * It then clears the root's tag, attaches this binding to root and requests a rebind that only
 * clears mDirtyFlags.
 */
package app.instore.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.util.SwipeRevealLayout;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class SavedCardBinding extends SavedCardBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalladex.carrefour.instore.style.R.id.view_background, 1);
        sViewsWithIds.put(com.jalladex.carrefour.instore.style.R.id.edit_btn, 2);
        sViewsWithIds.put(com.jalladex.carrefour.instore.style.R.id.delete_btn, 3);
        sViewsWithIds.put(com.jalladex.carrefour.instore.style.R.id.cv_savedcard, 4);
        sViewsWithIds.put(com.jalladex.carrefour.instore.style.R.id.cardview_saved_card, 5);
        sViewsWithIds.put(com.jalladex.carrefour.instore.style.R.id.iv_cardType, 6);
        sViewsWithIds.put(com.jalladex.carrefour.instore.style.R.id.card_info, 7);
        sViewsWithIds.put(com.jalladex.carrefour.instore.style.R.id.tv_savedCardTitle, 8);
        sViewsWithIds.put(com.jalladex.carrefour.instore.style.R.id.tv_cardNumber, 9);
        sViewsWithIds.put(com.jalladex.carrefour.instore.style.R.id.expire_Card, 10);
        // Slots 1 to 11 follow this order; with the root in slot 0, the array needs 12 entries.
        sViewsWithIds.put(com.jalladex.carrefour.instore.style.R.id.more_dot_view, 11);
    }

    /**
     * -1 means every flag is set, so hasPendingBindings is true from construction until
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public SavedCardBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableIndex, Object value) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private SavedCardBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Fields map to slots as follows: rootLayout 7 (card_info), infoLayout 5
        // (cardview_saved_card), cardView 4 (cv_savedcard), titleText 3 (delete_btn), subtitleText
        // 2 (edit_btn), expiryText 10 (expire_Card), typeIcon 6 (iv_cardType), moreIcon 11
        // (more_dot_view), swipeLayout 0 (root), numberText 9 (tv_cardNumber), nameText 8
        // (tv_savedCardTitle) and actionsLayout 1 (view_background).
        super(dataBindingComponent, root, 0
                , (LinearLayout)bindings[7]
                , (ConstraintLayout)bindings[5]
                , (CardView)bindings[4]
                , (MafTextView)bindings[3]
                , (MafTextView)bindings[2]
                , (MafTextView)bindings[10]
                , (AppCompatImageView)bindings[6]
                , (AppCompatImageView)bindings[11]
                , (SwipeRevealLayout)bindings[0]
                , (MafTextView)bindings[9]
                , (MafTextView)bindings[8]
                , (androidx.appcompat.widget.LinearLayoutCompat)bindings[1]
        );
        // swipeLayout holds slot 0, the root, so this clears the root's layout tag before
        // setRootTag attaches this binding.
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
