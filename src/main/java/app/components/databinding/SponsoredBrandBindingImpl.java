/*
 * Creates a SponsoredBrandBinding. mapBindings fills an eight-slot array with the root in slot 0
 * and the seven id-mapped views in slots 1 to 7. The constructor passes only slots 1 to 7 up, then
 * clears the root's tag and stores this binding on it. A lock-guarded dirty flag marks pending
 * rebinds, which only reset it because no variables exist.
 */
package app.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.jalladex.components.R;

/**
 * Binds adtech_brand_shelf; the views are set from code, so there are no variables.
 */
public class SponsoredBrandBindingImpl extends SponsoredBrandBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // brandSelfView has its own id and slot 1, so it is a view inside the root rather than the
    // root itself. The root stays in slot 0 and is only cast to View.
    sViewsWithIds.put(R.id.brandSelfView, 1);
    sViewsWithIds.put(R.id.brandLogo, 2);
    sViewsWithIds.put(R.id.brandTitle, 3);
    sViewsWithIds.put(R.id.brandSubTitle, 4);
    sViewsWithIds.put(R.id.cmsRedirectArrow, 5);
    sViewsWithIds.put(R.id.sponsoredTitle, 6);
    sViewsWithIds.put(R.id.cmsRecyclerView, 7);
  }

  /**
   * Set to all ones at creation, then replaced with 1 by the constructor's invalidateAll. Either
   * value keeps hasPendingBindings true until executeBindings resets it to zero.
   */
  private long mDirtyFlags = -1;

  public SponsoredBrandBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private SponsoredBrandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (ImageView) bindings[5]
        , (TextView) bindings[6]
        , (RecyclerView) bindings[7]
        );
    ((View) bindings[0]).setTag(null);
    // Records this binding on the root view so it can be found from that view, after the root's
    // layout tag has been cleared.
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any id and value without storing them and returns true, because the views are set
    // from code rather than from variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The layout has no expressions, so there is nothing to write to the views. Clearing the flag
    // under the lock marks the binding clean for hasPendingBindings.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
