/*
 * Concrete binding that shows one purchased item's selection state, name, original quantity and
 * updated quantity. mapBindings collects the views into a 14-slot array: slots 1 to 4 are tagged
 * bound views and slots 5 to 13 come from the id table. The private constructor casts each slot
 * into the superclass fields. setItem stores the item, marks bit 0x1 and requests a rebind;
 * executeBindings later clears the flags and pushes the item's values into the checkbox and three
 * text views.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import com.teldatec.identity.BR;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.purchase.ItemPurchased;

public class CartItemQuantityBinding extends AbstractItemQuantityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each entry maps a layout id to its slot in the bindings array; these views have no bound
    // expressions, so they are located by id rather than by binding tag.
    sViewsWithIds.put(R.id.price_qty_view, 5);
    sViewsWithIds.put(R.id.tv_item_price, 6);
    sViewsWithIds.put(R.id.tv_qty, 7);
    sViewsWithIds.put(R.id.item_not_picked_tv, 8);
    sViewsWithIds.put(R.id.ll_quantity_update, 9);
    sViewsWithIds.put(R.id.iv_quantity_decrease, 10);
    sViewsWithIds.put(R.id.quatity_view, 11);
    sViewsWithIds.put(R.id.iv_quantity_increase, 12);
    sViewsWithIds.put(R.id.view_line, 13);
  }

  // views
  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to 2.
   */
  private long dirtyFlags = -1L;

  public CartItemQuantityBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private CartItemQuantityBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (MafTextView) bindings[8], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[12], (LinearLayout) bindings[9], (LinearLayout) bindings[5], (LinearLayoutCompat) bindings[11], (AppCompatCheckBox) bindings[1], (MafTextView) bindings[2], (MafTextView) bindings[6], (MafTextView) bindings[7], (MafTextView) bindings[3], (MafTextView) bindings[4], (View) bindings[13]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clearing the tags removes the binding markers mapBindings used to find these views.
    this.rootLayout.setTag(null);
    this.itemCheckBox.setTag(null);
    this.itemNameView.setTag(null);
    this.itemQtyView.setTag(null);
    this.updatedQtyView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the full-refresh bit; executeBindings tests mask 0x3, so this alone makes the
      // next pass fill every bound view even with no item set.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the item variable is recognised; any other id returns false so the caller knows it was
    // not handled.
    if (BR.item == variableId) {
      setItem((ItemPurchased) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(ItemPurchased Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 marks a new item; setting the same item again still requests a rebind.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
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
      // Flags are copied and cleared under the lock, so a setItem that races with this pass leaves
      // its bit set for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ItemPurchased item = mItem;
    boolean itemIsSelected = false;
    java.lang.String itemItemName = null;
    int itemItemQty = 0;
    int itemUpdateItmQty = 0;
    java.lang.String itemItemQtyToStringItemItemQtyInt = null;
    java.lang.String itemUpdateItmQtyToStringItemUpdateItmQtyInt = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null item the defaults stay: the checkbox is unchecked, the name is null and both
        // quantities show "0". Example: getItemQty 5 and getUpdateItmQty 3 display "5" and "3".
        if (item != null) {
          itemIsSelected = item.isSelected();
          itemItemName = item.getItemName();
          itemItemQty = item.getItemQty();
          itemUpdateItmQty = item.getUpdateItmQty();
        }
        itemItemQtyToStringItemItemQtyInt = Integer.toString(itemItemQty);
        itemUpdateItmQtyToStringItemUpdateItmQtyInt = Integer.toString(itemUpdateItmQty);

      CompoundButtonBindingAdapter.setChecked(this.itemCheckBox, itemIsSelected);
      TextViewBindingAdapter.setText(this.itemNameView, itemItemName);
      TextViewBindingAdapter.setText(this.itemQtyView, itemItemQtyToStringItemItemQtyInt);
      TextViewBindingAdapter.setText(this.updatedQtyView, itemUpdateItmQtyToStringItemUpdateItmQtyInt);
    }
  }
}
