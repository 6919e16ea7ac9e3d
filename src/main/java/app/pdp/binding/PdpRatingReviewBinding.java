/*
 * Locates the rating and review block's root and five views by their tags and passes the five
 * views to the base class in slot order. There are no variables or observed fields, so the only
 * state is a dirty flag. The constructor sets it through invalidateAll, and executeBindings clears
 * it without touching any view.
 */
package app.pdp.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.presentation.customview.PdpReviewView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.RatingNumberView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.ReviewCommentView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Binds rating_and_review_layout (ReviewAndRatingView). Has no variables: its views, tagged
 * binding_1 to binding_5 (title, rating, review count, reviews, comment), are only located and
 * exposed through the base class.
 */
public class PdpRatingReviewBinding extends PdpReviewBinding {
    /**
     * Reads as dirty from -1 until construction sets it to 1. A binding pass then drops it to 0,
     * and hasPendingBindings reports it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public PdpRatingReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in 0 plus the five tagged views. Null includes and a null id map
        // mean lookup is by tag only.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private PdpRatingReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The casts fix the kinds each slot must hold: a RatingNumberView in 2, a PdpReviewView in
        // 4 and a ReviewCommentView in 5.
        super(bindingComponent, root, 0, (MafTextView) bindings[1], (RatingNumberView) bindings[2],
                (MafTextView) bindings[3], (PdpReviewView) bindings[4], (ReviewCommentView) bindings[5]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // Clears every located view's binding tag once it has been found. The loop casts each
        // slot, so no slot may be empty.
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        // Requests the first binding pass right away, and that pass just resets the flag.
        invalidateAll();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (the local field count is 0), so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }
}
