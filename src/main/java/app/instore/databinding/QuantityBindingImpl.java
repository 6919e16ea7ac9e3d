/*
 * The concrete binding of the quantity control maps its views by id into an array and writes the
 * quantity string into the text view. Setters set dirty bits and request a rebind, and
 * executeBindings reads and clears those bits under the lock.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.identity.BR;

public class QuantityBindingImpl extends QuantityBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the five views
   * fill slots 1 to 5 of six.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_quantity_decrease, 1);
    sViewsWithIds.put(R.id.ll_quantity_update, 2);
    sViewsWithIds.put(R.id.item_quantity, 3);
    sViewsWithIds.put(R.id.iv_arrow_down, 4);
    sViewsWithIds.put(R.id.iv_quantity_increase, 5);
  }

  // 0x1: quantity, 0x2: invalidateAll
  private long mDirtyFlags = -1;

  public QuantityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private QuantityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots go in the order the base constructor expects, not slot order: container 2, minus
    // 1, plus 5, text 3, arrow 4.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[5]
        , (MafTextView) bindings[3]
        , (AppCompatImageView) bindings[4]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting only 0x2 marks everything dirty, so the first pass writes the text even if no
      // quantity was ever set.
      mDirtyFlags = 0x2L;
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
    if (BR.quantity == variableId) {
      setQuantity((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setQuantity(@Nullable String quantity) {
    this.mQuantity = quantity;
    synchronized(this) {
      // The OR keeps a pending full invalidate, so flags of 0x2 become 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.quantity);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and reset under the lock, so a setQuantity that arrives during binding
      // schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String quantity = mQuantity;
    // Mask 0x3 covers both bits, so either a new quantity or invalidateAll rewrites the text.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.quantityTextView, quantity);
    }
  }
}
