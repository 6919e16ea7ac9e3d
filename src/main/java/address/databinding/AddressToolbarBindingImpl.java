/*
 * The id table puts btn_back in slot 1 and tv_title in slot 2 of the three slots mapBindings
 * fills, with slot 0 for the root. The private constructor hands both views to
 * AddressToolbarBinding, then tags the root and sets a single dirty bit. executeBindings clears
 * that bit without touching any view.
 */
package address.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.address.R;

/**
 * Binding of address_toolbar: the back button and the title, looked up by id. Nothing is bound by
 * expression.
 */
public class AddressToolbarBindingImpl extends AddressToolbarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_back, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
  }

  /**
   * All bits start set, and the constructor's invalidateAll then narrows them to one.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public AddressToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots are the root, the back button and the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private AddressToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks for a rebind right after construction.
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
      // True only between invalidateAll and the next executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so nothing here triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
