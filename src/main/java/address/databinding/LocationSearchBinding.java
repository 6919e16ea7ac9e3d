/*
 * Concrete binding for the location search layout. With no included layouts, mapBindings fills
 * seven slots: the tagged root at 0 and six views found by id at 1 to 6. The private constructor
 * casts them into the base fields. Nothing is observed and no variables are bound, so the one
 * dirty bit only records that a rebind was requested, and execution simply clears it.
 */
package address.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.address.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafEditText;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class LocationSearchBinding extends LocationSearchContentBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_location_search, 1);
    sViewsWithIds.put(R.id.tv_cancel, 2);
    sViewsWithIds.put(R.id.layout_error, 3);
    sViewsWithIds.put(R.id.tv_error_header, 4);
    sViewsWithIds.put(R.id.tv_error_message, 5);
    sViewsWithIds.put(R.id.rv_location_search_results, 6);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public LocationSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LocationSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: the error layout comes from
    // slot 3 and the results list from slot 6, both before the cancel text in slot 2.
    super(bindingComponent, root, 0
        , (MafEditText) bindings[1]
        , (LinearLayout) bindings[3]
        , (RecyclerView) bindings[6]
        , (MafTextView) bindings[2]
        , (MafTextView) bindings[4]
        , (MafTextView) bindings[5]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag, so hasPendingBindings is true from here until executeBindings
        // resets it to zero.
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
    // With zero local fields there is nothing to route, so every change reports false.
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
