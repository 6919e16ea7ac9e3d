/*
 * Binds a label/value pair of text views placed in a LinearLayout root; the id mapping is the same
 * as in the ConstraintLayout variant. The constructor resolves the views, clears the root's tag,
 * attaches this binding to the root and schedules a rebind. With no variables or observed fields,
 * executeBindings has nothing to apply beyond clearing the dirty flag.
 */
package app.pdp.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class LabelValueLinearBinding extends LabelValueLinearBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * tvLabel goes to slot 1 and tvValue to slot 2, with the root at slot 0, which gives the size 3
   * used by mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvLabel, 1);
    sViewsWithIds.put(R.id.tvValue, 2);
  }

  @NonNull
  private final LinearLayout mRootLayout;

  /**
   * All bits are set until invalidateAll in the constructor leaves only 0x1. Any nonzero value
   * makes hasPendingBindings return true.
   */
  private long mDirtyFlags = -1L;

  public LabelValueLinearBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LabelValueLinearBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MafTextView) bindings[1]
        , (MafTextView) bindings[2]
    );
    this.mRootLayout = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find the LinearLayout root, before setRootTag stores
    // this binding on it.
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
    // Nothing is stored for any variable id, and true is returned regardless.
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
