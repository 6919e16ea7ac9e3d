/*
 * Binds the seller option row. The public constructor maps the root and seven id-tagged views, and
 * the private one casts them into the base fields in the base constructor's order. The rebind
 * cycle only sets and clears one dirty bit, so the views' content is never written by this class.
 */
package app.pdp.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class SellerOptionBinding extends SellerOptionBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers per id: rb_seller_select 1 to sellerRadio, ll_seller_name 2 to sellerContainer,
   * tv_seller_name 3 to sellerName, tv_fullfillment 4 to fulfillment, tv_getItByLabel 5 to
   * getItByLabel, tv_price 6 to price and tv_discount 7 to discount.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rb_seller_select, 1);
    sViewsWithIds.put(R.id.ll_seller_name, 2);
    sViewsWithIds.put(R.id.tv_seller_name, 3);
    sViewsWithIds.put(R.id.tv_fullfillment, 4);
    sViewsWithIds.put(R.id.tv_getItByLabel, 5);
    sViewsWithIds.put(R.id.tv_price, 6);
    sViewsWithIds.put(R.id.tv_discount, 7);
  }
  // views
  private final ConstraintLayout rootLayout;


  public SellerOptionBinding(DataBindingComponent bindingComponent,
      View root) {
    // The array has 8 slots: the root plus the seven ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private SellerOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order; for example, slot 7 is passed
    // third, as discount.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (RadioButton) bindings[1]
        , (MafTextView) bindings[7]
        , (MafTextView) bindings[4]
        , (MafTextView) bindings[5]
        , (MafTextView) bindings[6]
        , (MafTextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, Object variable)  {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
