/*
 * Collects the product-detail header views, twenty by id plus the RelativeLayout root, into a
 * 21-slot array and passes them to PdpProductBindingBase in that class's parameter order. The base
 * class exposes the root as rootLayout. There are no variables or observed fields, so the binding
 * only tracks one pending-rebind bit. That bit is set on construction and by invalidateAll,
 * reported by hasPendingBindings and cleared by executeBindings without touching any view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.PdpSoldByView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.titaniumfeatures.util.ui.NumericalTextView;

public class PdpProductBinding extends PdpProductBindingBase {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    INCLUDES = null;
    VIEWS_WITH_IDS = new SparseIntArray();
    // Slot numbers run from 1 to 20 and must stay in step with both the array size of 21 and the
    // casts in the constructor.
    VIEWS_WITH_IDS.put(R.id.top_product_container, 1);
    VIEWS_WITH_IDS.put(R.id.product_cart_image, 2);
    VIEWS_WITH_IDS.put(R.id.layout_cash_discount, 3);
    VIEWS_WITH_IDS.put(R.id.discount_label, 4);
    VIEWS_WITH_IDS.put(R.id.layout_cash_back, 5);
    VIEWS_WITH_IDS.put(R.id.textView_cash, 6);
    VIEWS_WITH_IDS.put(R.id.textView_cash_value, 7);
    VIEWS_WITH_IDS.put(R.id.imageview_carrefour_now_sticker, 8);
    VIEWS_WITH_IDS.put(R.id.cartInformationContainer, 9);
    VIEWS_WITH_IDS.put(R.id.pdpSoldByView, 10);
    VIEWS_WITH_IDS.put(R.id.pdpSoldByLayout, 11);
    VIEWS_WITH_IDS.put(R.id.soldByLabel, 12);
    VIEWS_WITH_IDS.put(R.id.soldByValue, 13);
    VIEWS_WITH_IDS.put(R.id.fulfilledByLabel, 14);
    VIEWS_WITH_IDS.put(R.id.fulfilledByValue, 15);
    VIEWS_WITH_IDS.put(R.id.product_name_txt, 16);
    VIEWS_WITH_IDS.put(R.id.price_quantity_type_container, 17);
    VIEWS_WITH_IDS.put(R.id.product_price_txt, 18);
    VIEWS_WITH_IDS.put(R.id.textview_product_currency, 19);
    VIEWS_WITH_IDS.put(R.id.product_price_before_discount, 20);
  }

  private long dirtyFlags = -1L;
  public PdpProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, INCLUDES, VIEWS_WITH_IDS));
  }
  private PdpProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // The arguments follow the base constructor's parameter order, not slot order: slot 0 first,
    // then 9, 4, 14, 15 and so on, ending with slot 1. A mismatch fails a cast or binds the wrong
    // view.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (LinearLayout) bindings[9]
        , (MafTextView) bindings[4]
        , (MafTextView) bindings[14]
        , (MafTextView) bindings[15]
        , (ImageView) bindings[8]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[3]
        , (RelativeLayout) bindings[11]
        , (PdpSoldByView) bindings[10]
        , (LinearLayout) bindings[17]
        , (ImageView) bindings[2]
        , (MafTextView) bindings[16]
        , (NumericalTextView) bindings[20]
        , (NumericalTextView) bindings[18]
        , (MafTextView) bindings[12]
        , (MafTextView) bindings[13]
        , (MafTextView) bindings[6]
        , (MafTextView) bindings[7]
        , (MafTextView) bindings[19]
        , (RelativeLayout) bindings[1]
        );
    // rootLayout is slot 0, assigned by the base constructor; clearing its tag drops the layout
    // tag that mapBindings read.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole rebind; hasPendingBindings then returns false until
    // invalidateAll runs again.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
