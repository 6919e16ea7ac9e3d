/*
 * Finds the review form's root and five tagged views, and passes the five to the base class in
 * that class's own argument order. No variables or observed fields exist, so construction only
 * requests one pass, and that pass clears the dirty flag.
 */
package app.pdp.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafEditText;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Binds write_review_layout (WriteReviewBinding's included form). Has no variables: its views,
 * tagged binding_1 to binding_5 (label, rating bar, hint, input field, submit), are only located
 * and exposed through the base class.
 */
public class ReviewFormBindingImpl extends ReviewFormBinding {
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ReviewFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses six slots (the root and binding tags 1 to 5). Null includes and a null id map leave
        // lookup to tags alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ReviewFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The base expects the MafEditText first, so slot 4 leads. It is followed by the label in
        // 1, the RatingBar in 2, the hint in 3 and the submit text in 5.
        super(bindingComponent, root, 0, (MafEditText) bindings[4], (MafTextView) bindings[1],
                (RatingBar) bindings[2], (MafTextView) bindings[3], (MafTextView) bindings[5]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // Every slot is cast and its tag cleared, so each tag must be present in the layout.
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        // Comes after the clears so the root keeps the tag this call sets.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag only; the form's views are not written from here.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while the flag is nonzero, which holds from construction until
            // the first pass.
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
        // Nothing is observed, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }
}
