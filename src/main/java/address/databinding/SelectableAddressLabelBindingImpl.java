/*
 * Binds the selectable address label layout. The root RelativeLayout comes from its tag in slot 0,
 * and the title and cancel views come from ids in slots 1 and 2. Nothing is observed, so the bind
 * cycle only sets and clears one dirty bit.
 */
package address.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.address.R;

public class SelectableAddressLabelBindingImpl extends SelectableAddressLabelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_address_label_title, 1);
    sViewsWithIds.put(R.id.iv_cancel_btn, 2);
  }

  public SelectableAddressLabelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SelectableAddressLabelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The cast indexes must match sViewsWithIds: slot 2 is the cancel image and slot 1 is the
    // title.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
        );
    // Clears the root's lookup tag, now that the root is held as container.
    this.container.setTag(null);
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
