/*
 * Binds the review-success layout, whose ConstraintLayout root holds a thank-you text, a feedback
 * text and a keep-shopping button. The constructor resolves all three by id, clears the root's
 * tag, attaches this binding to the root and requests a rebind. No variables or observed fields
 * exist, so executeBindings only resets the dirty flag.
 */
package app.pdp.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class ReviewSuccessBinding extends ReviewSuccessBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * pdp_review_thank, pdp_feedback and keep_shopping take slots 1 to 3, and the root takes slot 0,
   * giving the size 4 used by mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pdp_review_thank, 1);
    sViewsWithIds.put(R.id.pdp_feedback, 2);
    sViewsWithIds.put(R.id.keep_shopping, 3);
  }

  @NonNull
  private final ConstraintLayout mRootLayout;

  /**
   * Starts with all bits set, and invalidateAll in the constructor narrows it to 0x1. Any nonzero
   * value counts as a pending rebind.
   */
  private long mDirtyFlags = -1L;

  public ReviewSuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ReviewSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base takes the button, then the feedback text, then the thank-you text, which is the
    // reverse of their slot numbers 3, 2 and 1.
    super(bindingComponent, root, 0
        , (MafButton) bindings[3]
        , (MafTextView) bindings[2]
        , (MafTextView) bindings[1]
    );
    this.mRootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag mapBindings used to find the root, before setRootTag records this binding on
    // it.
    this.mRootLayout.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // There are no variables to store, so every id is reported as set.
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
