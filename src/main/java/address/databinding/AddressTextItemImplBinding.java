/*
 * Concrete binding for the address text row. With no included layouts, mapBindings fills two
 * slots: the tagged root at 0 and the text view found by id at 1. There are no observed fields or
 * variables, so the single dirty bit only tracks whether a rebind was requested, and executing
 * bindings just clears it.
 */
package address.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefouruae.address.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class AddressTextItemImplBinding extends AddressTextItemBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_address, 1);
  }

  public AddressTextItemImplBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private AddressTextItemImplBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // With zero local fields, onFieldChange has no cases and returns false.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (MafTextView) bindings[1]
        );
    // Clears the binding tag that was used to find the root slot.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag; setting it makes hasPendingBindings true until executeBindings
        // clears it.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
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
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
