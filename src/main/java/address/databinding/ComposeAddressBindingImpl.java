/*
 * Binds a RelativeLayout root holding a Compose view and two included bindings. mapBindings fills
 * four slots from the include table and the id table. The constructor passes them to
 * ComposeAddressBinding, marks both includes as contained and tags the root. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass on to both includes, so the
 * toolbar and progress bar invalidate, observe and rebind along with this binding.
 */
package address.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalladex.carrefouruae.address.R;

/**
 * Binding of add_address_form: the root, its Compose view and the two included layouts (the
 * toolbar and the progress bar). Nothing is bound by expression.
 */
public class ComposeAddressBindingImpl extends ComposeAddressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Root 0, the includes at 1 (toolbar) and 2 (progress bar), the Compose view at 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The three arrays line up by index, so each include's name, slot and layout must keep the
    // same position.
    sIncludes.setIncludes(0,
        new String[] {"address_toolbar", "layout_progress_bar"},
        new int[] {1, 2},
        new int[] {R.layout.address_toolbar, R.layout.layout_progress_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.compose_view, 3);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ComposeAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots are the root, the two includes and the Compose view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ComposeAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (app.sharedui.LoaderViewBinding) bindings[2]
        , (androidx.compose.ui.platform.ComposeView) bindings[3]
        , (android.widget.RelativeLayout) bindings[0]
        , (AddressToolbarBinding) bindings[1]
        );
    // Runs after super has stored the includes in their fields, so the fields are already set
    // here.
    setContainedBinding(this.progressBar);
    setContainedBinding(this.addressFormBinding);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x4 is set here; each include keeps its own dirty state and is invalidated next.
      mDirtyFlags = 0x4L;
    }
    addressFormBinding.invalidateAll();
    progressBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either include counts as pending work for this binding.
    return addressFormBinding.hasPendingBindings() || progressBar.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner on lets the includes' own observers follow the same lifecycle.
    addressFormBinding.setLifecycleOwner(lifecycleOwner);
    progressBar.setLifecycleOwner(lifecycleOwner);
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
    // The includes run after this binding clears its flag, so one executeBindings pass here also
    // updates the toolbar and progress bar.
    executeBindingsOn(addressFormBinding);
    executeBindingsOn(progressBar);
  }
}
