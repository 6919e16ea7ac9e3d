/*
 * Concrete binding for the my-addresses screen. An 11-slot view map fills the base fields, and the
 * loader layout is included under slot 3 and lands in slot 5. Three dirty bits drive rebinding:
 * bit 0 for a whole invalidation of the loader, bit 1 for a new errorVisible value and bit 2 for a
 * full invalidate. executeBindings snapshots and clears the bits, restyles the back button and the
 * existing-addresses header when bit 1 or 2 is set, then runs the loader's bindings.
 */
package address.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatec.identity.BR;
import app.sharedui.LoaderViewBinding;
import uiutils.BindingAdapters;

import com.jalladex.carrefouruae.address.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.cysanex.base.toolbar.CarrefourToolbar;

public class MyAddressesDataBinding extends MyAddressesBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new IncludedLayouts(11);
    sIncludes.setIncludes(3, 
        new String[] {"layout_progress_bar"},
        new int[] {5},
        new int[] {com.cysanex.base.R.layout.layout_progress_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.error_layout, 4);
    // Slots 4 and 6 to 10 come from view ids; slots 0 to 3 are found through binding tags, which
    // the constructor then clears.
    sViewsWithIds.put(R.id.my_address_toolbar, 6);
    sViewsWithIds.put(R.id.my_addresses_layout, 7);
    sViewsWithIds.put(R.id.tv_delivery_addresses_header, 8);
    sViewsWithIds.put(R.id.rv_existing_my_address, 9);
    sViewsWithIds.put(R.id.btn_add_new_address, 10);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public MyAddressesDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private MyAddressesDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // One local field: index 0 is the loader binding, matching onFieldChange.
    super(bindingComponent, root, 1
        , (LoaderViewBinding) bindings[5]
        , (MafButton) bindings[10]
        , (View) bindings[4]
        , (AppCompatImageView) bindings[1]
        , (RelativeLayout) bindings[3]
        , (CarrefourToolbar) bindings[6]
        , (RelativeLayout) bindings[7]
        , (RecyclerView) bindings[9]
        , (MafTextView) bindings[8]
        , (MafTextView) bindings[2]
        );
    this.backButton.setTag(null);
    this.addressesLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.existingAddressesHeader.setTag(null);
    setContainedBinding(progressBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 falls inside the 0x6 mask in executeBindings, so a full invalidate reapplies both
        // styles on the next pass.
        mDirtyFlags = 0x4L;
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
      // Any variable id other than errorVisible is rejected by returning false.
      if (BR.errorVisible == variableId) {
          setErrorVisible((Boolean) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setErrorVisible(@Nullable Boolean ErrorVisible) {
    this.errorVisible = ErrorVisible;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // The property change is announced to observers of this binding, and the rebind request
    // schedules executeBindings to apply the new styles.
    notifyPropertyChanged(BR.errorVisible);
    super.requestRebind();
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
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and zeroed under the lock, so a setter running meanwhile sets its
        // bit for the next pass and the change is not lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Boolean errorVisible = this.errorVisible;
    // Example: if only the loader changed, dirtyFlags is 0x1 and 0x1 & 0x6 is 0, so the styles are
    // skipped; after setErrorVisible it is 0x2, and the styles are reapplied.
    if ((dirtyFlags & 0x6L) != 0) {
      // Boolean.TRUE.equals turns a null errorVisible into false, so both adapters receive a plain
      // boolean without unboxing a null.
      BindingAdapters.applyIconStyle(this.backButton, Boolean.TRUE.equals(errorVisible));
      BindingAdapters.applyTitleStyle(this.existingAddressesHeader, Boolean.TRUE.equals(errorVisible));
    }
    // The loader's bindings run whichever bits were set.
    ViewDataBinding.executeBindingsOn(progressBar);
  }
  /* flag mapping
      flag 0 (0x1L): progressBar
      flag 1 (0x2L): errorVisible
      flag 2 (0x4L): null
    flag mapping end*/
}
