/*
 * Binds a layout whose root is a ConstraintLayout holding a title text view and a recycler view,
 * and exposes both through the base class fields. The constructor finds the views, clears the
 * root's layout tag, attaches this binding to the root and requests a first rebind. There are no
 * variables or observed fields, so each rebind only resets the dirty flag, and the views' content
 * has to be set from outside this class.
 */
package app.pdp.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.feature.pdp.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class BannerListBinding extends BannerListBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array: slot 0 is the root, slot 1 the title and slot 2
   * the list. The count of 3 passed to mapBindings covers all three slots.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvOfferBannerTitle, 1);
    sViewsWithIds.put(R.id.rvBannerList, 2);
  }

  @NonNull
  private final ConstraintLayout mRootLayout;

  /**
   * Starts with every bit set, and the constructor's invalidateAll replaces that with the single
   * bit 0x1. Any nonzero value means a rebind is still pending.
   */
  private long mDirtyFlags = -1L;

  public BannerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private BannerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (MafTextView) bindings[1]
    );
    this.mRootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to locate the root view. setRootTag then lets the root
    // be traced back to this binding.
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
    // This layout has no variables, so nothing is stored and the result is true for every id.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all a rebind does, because no view content depends on any variable.
      mDirtyFlags = 0;
    }
  }
}
