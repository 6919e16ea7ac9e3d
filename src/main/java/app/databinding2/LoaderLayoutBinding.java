/*
 * Binds the loader layout onto ImageContainerBaseBinding, passing its loader image and root
 * FrameLayout to the base constructor. No variables or observed fields exist, so after mapping it
 * only keeps the flag that marks a pending first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.fendemex.R;

public class LoaderLayoutBinding extends ImageContainerBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The loader image fills slot 1 of two; slot 0 is the root.
    sViewsWithIds.put(R.id.maf_loaderview, 1);
  }

  private long dirtyFlags = -1L;

  public LoaderLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
  }
  private LoaderLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root FrameLayout goes in as the second argument, after the image.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (FrameLayout) bindings[0]
        );
    // Clears the mapping tag on container, a view held by ImageContainerBaseBinding.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x1 keeps hasPendingBindings true until the first executeBindings resets it.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
