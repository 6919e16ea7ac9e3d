/*
 * Concrete binding for the address list layout. The static tables tell mapBindings which included
 * layouts and id-bearing views fill each of 11 slots, and the private constructor casts those
 * slots into the abstract base fields. The toolbar and progress bar are included bindings observed
 * as local fields, and a whole invalidation of either sets a dirty bit. Invalidation, pending
 * checks, lifecycle owner and execution are all forwarded to both. No variables are bound, so
 * executing bindings only clears the flags and runs the two children.
 */
package address.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatec.identity.BR;
import app.sharedui.LoaderViewBinding;

import com.jalladex.carrefouruae.address.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class AddressListBinding extends AddressListContentBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new IncludedLayouts(11);
    // The toolbar layout is included under slot 0, the root, and its binding lands in slot 2; the
    // progress bar layout is included under slot 1, the header layout, and lands in slot 3.
    sIncludes.setIncludes(0, 
        new String[] {"choose_location_toolbar"},
        new int[] {2},
        new int[] {R.layout.choose_location_toolbar});
    sIncludes.setIncludes(1, 
        new String[] {"layout_progress_bar"},
        new int[] {3},
        new int[] {com.cysanex.base.R.layout.layout_progress_bar});
    // Views found by id take slots 4 to 10; slots 0 and 1 have no entry here and are located
    // through their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_add_new_address, 4);
    sViewsWithIds.put(R.id.tv_add_new_address, 5);
    sViewsWithIds.put(R.id.header_separator, 6);
    sViewsWithIds.put(R.id.layout_addresses, 7);
    sViewsWithIds.put(R.id.tv_existing_addresses, 8);
    sViewsWithIds.put(R.id.tv_delivery_addresses, 9);
    sViewsWithIds.put(R.id.rv_existing_address, 10);
  }

  public AddressListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private AddressListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // Two local fields, toolbar as 0 and progress bar as 1, matching onFieldChange. Slots are not
    // in argument order: addNewAddressButton comes from slot 4 (btn_add_new_address) and
    // addNewAddressText from slot 5.
    super(bindingComponent, root, 2
        , (LoaderViewBinding) bindings[3]
        , (RelativeLayout) bindings[4]
        , (ToolbarBinding) bindings[2]
        , (View) bindings[6]
        , (RelativeLayout) bindings[7]
        , (RelativeLayout) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[10]
        , (MafTextView) bindings[5]
        , (MafTextView) bindings[9]
        , (MafTextView) bindings[8]
        );
    // These two views got their slots through tags, so the tags are cleared once mapping is done.
    this.headerLayout.setTag(null);
    this.rootLayout.setTag(null);
    setContainedBinding(toolbar);
    setContainedBinding(progressBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 2, the one not tied to an include, is set here; the includes invalidate
        // themselves on the next two lines.
        mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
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
    // Own flags are checked first, then each included binding, so a pending change in either child
    // keeps this binding pending too.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (progressBar.hasPendingBindings()) {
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
    toolbar.setLifecycleOwner(lifecycleOwner);
    progressBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ToolbarBinding) object, fieldId);
      case 1 :
        return onChangeProgressBar((LoaderViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
    // Only a whole-binding change of the toolbar (BR._all) sets bit 0; any other field id is
    // ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProgressBar(LoaderViewBinding ProgressBar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags are cleared under the lock before the children run, so a bit set during execution
        // stays set for the next pass.
        mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(toolbar);
    ViewDataBinding.executeBindingsOn(progressBar);
  }
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): progressBar
      flag 2 (0x4L): null
    flag mapping end*/
}
