/*
 * The id table gives each of the layout's seven views a slot from 1 to 7 in the array mapBindings
 * fills, with slot 0 for the root. The private constructor casts each slot to its view type and
 * passes them to ItemExistingAddressBinding in that order, then tags the root and marks the
 * binding dirty. With nothing to evaluate, executeBindings only clears the flag.
 */
package address.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.address.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * The binding the address mapper creates for item_existing_address (a saved-address card of the
 * address sheets): its seven views found by id, no variables.
 */
public class AddressSelectionItemBinding extends ItemExistingAddressBinding {

  /**
   * The layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the bindings indices cast in the private constructor.
    sViewsWithIds.put(R.id.address_icon, 1);
    sViewsWithIds.put(R.id.rootLayout, 2);
    sViewsWithIds.put(R.id.name_text, 3);
    sViewsWithIds.put(R.id.phone_text, 4);
    sViewsWithIds.put(R.id.address_text, 5);
    sViewsWithIds.put(R.id.city_text, 6);
    sViewsWithIds.put(R.id.default_text, 7);
  }

  public AddressSelectionItemBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots are the root plus the seven ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private AddressSelectionItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (MafTextView) bindings[3]
        , (MafTextView) bindings[4]
        , (MafTextView) bindings[5]
        , (MafTextView) bindings[6]
        , (MafTextView) bindings[7]
        );
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so the binding can later be found from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One dirty bit is enough, since no variables need tracking apart.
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
    // False for every id, since the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no change ever needs a rebind.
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
