/*
 * Holds the views of a filter row: a RelativeLayout root in slot 0 and a checkbox in slot 1, which
 * is passed to FilterCheckBoxBindingBase. With no variables, the binding's only state is a one-bit
 * pending flag. invalidateAll sets that flag and executeBindings clears it without changing any
 * view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

public class FilterCheckBoxBinding extends FilterCheckBoxBindingBase {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    INCLUDES = null;
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.textview_filter, 1);
  }

  // views
  @NonNull
  private final RelativeLayout container;

  private long dirtyFlags = -1L;
  public FilterCheckBoxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root plus the single id mapped in the static block; a higher slot index there
    // would need a larger count here.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
  }
  private FilterCheckBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Zero observed fields, so onFieldChange has no case to handle.
    super(bindingComponent, root, 0
        , (AppCompatCheckBox) bindings[1]
        );
    this.container = (RelativeLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    // Arms the pending flag so that the next frame runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
