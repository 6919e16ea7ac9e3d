/*
 * Wraps a warranty row whose four views are found by tag, with slot 0 being lvParent itself.
 * highlighted and showDetails are stored only through their typed setters, and neither setter
 * raises the dirty flag or requests a rebind. A binding pass writes nothing to the views and only
 * clears the flag.
 */
package app.pdp.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * A row of the warranty plans (item_extended_warranty) that ServiceListAdapter inflates. Its views
 * are found by their binding tags; highlighted and showDetails are kept for the adapter, which sets
 * the views itself.
 */
public class WarrantyBindingImpl extends WarrantyBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private long mDirtyFlags = -1L;

  public WarrantyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root in 0 plus three tagged views. The null id map means lookup is by tag
    // only.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
  }

  private WarrantyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root from slot 0 becomes lvParent, so that base field and the root view are the same
    // object.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (LinearLayout) bindings[1]
        , (MafTextView) bindings[2]
        , (MafTextView) bindings[3]
    );
    // Clears the four located views' tags before setRootTag sets the root's tag again.
    this.lvParent.setTag(null);
    this.warrantyParent.setTag(null);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // invalidateAll stores exactly 0x4 here, and executeBindings resets it to 0.
      mDirtyFlags = 0x4L;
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
    // Returns false for every id, including those of highlighted and showDetails, so those values
    // can only be set through their setters.
    return false;
  }

  @Override
  public void setHighlighted(@Nullable Boolean highlighted) {
    // Only stores the value; no flag is set and no rebind is requested, so the views don't change
    // here.
    this.highlighted = highlighted;
  }

  @Override
  public void setShowDetails(@Nullable Boolean showDetails) {
    this.showDetails = showDetails;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // This pass reads neither highlighted nor showDetails; it only clears the flag.
      mDirtyFlags = 0;
    }
  }
}
