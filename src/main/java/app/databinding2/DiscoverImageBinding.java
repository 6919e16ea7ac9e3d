/*
 * Binds the discover image layout, which has no variables. It maps the root and one image view and
 * keeps only the dirty-flag bookkeeping the binding framework expects.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.fendemex.R;

public class DiscoverImageBinding extends DiscoverImageBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The image fills slot 1 of a two-slot array; slot 0 is the root RelativeLayout.
    sViewsWithIds.put(R.id.image, 1);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * All bits set at first; the constructor replaces this with 0x1.
   */
  private long dirtyFlags = -1L;

  public DiscoverImageBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
  }
  private DiscoverImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's mapping tag once the view is resolved.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag. It stays set from construction until the first pass, so
        // hasPendingBindings reports true until then.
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
    // There is nothing to write, so clearing the flag is the whole pass.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
