/*
 * Binds a LinearLayout-rooted review section that includes write_review_layout and
 * review_success_layout as nested bindings, plus two text views for the no-review and first-review
 * messages. Both nested bindings are registered as contained, and invalidation, pending checks,
 * the lifecycle owner and execution are all passed on to them. A BR.value change on the form or
 * success child sets dirty bit 0x1 or 0x2, and invalidateAll sets 0x4. executeBindings clears the
 * flags and then runs both children's pending bindings.
 */
package app.pdp.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalladex.carrefouruae.feature.pdp.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import com.teldatec.identity.BR;

public class WriteReviewBinding extends ReviewBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: the root at slot 0 includes the form at slot 1 and the success layout at slot 2,
    // while slots 3 and 4 hold the text views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"write_review_layout", "review_success_layout"} ,
        new int[] { 1,  2} ,
        new int[] { R.layout.write_review_layout,  R.layout.review_success_layout });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pdp_no_review_text, 3);
    sViewsWithIds.put(R.id.pdp_first_one_review_text, 4);
  }

  @NonNull
  private final LinearLayout mRootLayout;

  /**
   * Bit 0x1 marks a form change, 0x2 a success-layout change and 0x4 a full invalidation. The
   * initial all-ones value is replaced in the constructor.
   */
  private long mDirtyFlags = -1L;

  public WriteReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private WriteReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the local observable field count, one for each nested binding, matching the two
    // cases in onFieldChange.
    super(bindingComponent, root, 2
        , (MafTextView) bindings[4]
        , (ReviewFormBinding) bindings[1]
        , (MafTextView) bindings[3]
        , (ReviewSuccessBindingBase) bindings[2]
    );
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    // Registering the children as contained routes their rebind requests through this binding,
    // which must be in place before invalidateAll invalidates them.
    setContainedBinding(this.writeReview);
    setContainedBinding(this.reviewSuccess);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting only 0x4 discards any pending child bits, because a full invalidation refreshes
      // both children anyway.
      mDirtyFlags = 0x4L;
    }
    writeReview.invalidateAll();
    reviewSuccess.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Even when this binding's own flags are clear, pending work in either child still makes the
    // whole section count as pending.
    if (writeReview.hasPendingBindings()) {
      return true;
    }
    if (reviewSuccess.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both nested bindings receive the same owner that this binding uses.
    writeReview.setLifecycleOwner(lifecycleOwner);
    reviewSuccess.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is treated as the form binding and field 1 as the success binding; any other
    // id returns false.
    switch (localFieldId) {
      case 0 :
        return onWriteReviewChanged((ReviewFormBinding) object, fieldId);
      case 1 :
        return onReviewSuccessChanged((ReviewSuccessBindingBase) object, fieldId);
    }
    return false;
  }

  private boolean onReviewSuccessChanged(ReviewSuccessBindingBase object, int fieldId) {
    // Only a BR.value change on the success child sets bit 0x2; any other field returns false
    // without marking anything.
    if (fieldId == BR.value) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onWriteReviewChanged(ReviewFormBinding object, int fieldId) {
    // Only a BR.value change on the form child sets bit 0x1; any other field is left unhandled.
    if (fieldId == BR.value) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are cleared before the children run, so a change reported during their execution
    // leaves a fresh bit for the next pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The form child's pending bindings run first, then the success child's.
    executeBindingsOn(writeReview);
    executeBindingsOn(reviewSuccess);
  }
}
