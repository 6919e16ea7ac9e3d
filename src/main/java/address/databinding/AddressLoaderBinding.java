/*
 * Concrete binding for the address activity layout. A five-slot view map fills the base fields
 * plus a private root, and the loader layout is included under slot 1 and lands in slot 2. The
 * loader's binding is the only observed local field, at index 0, and its whole invalidation sets
 * bit 0. Invalidation, pending checks, lifecycle owner and execution are forwarded to the loader.
 * No variables are bound, so execution just clears the flags and runs the loader's bindings.
 */
package address.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teldatec.identity.BR;
import app.sharedui.LoaderViewBinding;

import com.jalladex.carrefouruae.address.R;

public class AddressLoaderBinding extends ActivityAddressBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(1, 
        new String[] {"layout_progress_bar"},
        new int[] {2},
        new int[] {com.cysanex.base.R.layout.layout_progress_bar});
    sViewsWithIds = new SparseIntArray();
    // Slots 3 and 4 are resolved by view id; slots 0 and 1 come from binding tags.
    sViewsWithIds.put(R.id.content_frame_address, 3);
    sViewsWithIds.put(R.id.loader_view, 4);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public AddressLoaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AddressLoaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // A local field count of 1 reserves index 0 for the included loader, matching onFieldChange.
    super(bindingComponent, root, 1
        , (LoaderViewBinding) bindings[2]
        , (FrameLayout) bindings[3]
        , (RelativeLayout) bindings[1]
        , (View) bindings[4]
        );
    // The tags on the container and the root are cleared after mapping, since they were only
    // needed to locate those views.
    this.addressContainer.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(progressBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 1, the bit with no source, so hasPendingBindings reports true until the
        // next execution.
        mDirtyFlags = 0x2L;
    }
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
    progressBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeProgressBar((LoaderViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProgressBar(LoaderViewBinding ProgressBar, int fieldId) {
    // Any other field id from the loader is ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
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
        mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(progressBar);
  }
  /* flag mapping
      flag 0 (0x1L): progressBar
      flag 1 (0x2L): null
    flag mapping end*/
}
