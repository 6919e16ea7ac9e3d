/*
 * Binds the coupon screen layout: thirteen views found by id, plus the RelativeLayout root, are
 * gathered into a fourteen-slot array and passed to CouponBindingBase in that class's constructor
 * order. No variable or observed field is wired, so the dirty flag only tracks whether a rebind is
 * pending. invalidateAll sets it and schedules a rebind; executeBindings just resets it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.titaniumfeatures.util.ui.NumericalTextView;

public class CouponBinding extends CouponBindingBase {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    INCLUDES = null;
    // Each id maps to its slot in the bindings array; slot 0 is the root, which is why numbering
    // starts at 1 and mapBindings is given 14 slots.
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.coupons_form, 1);
    VIEWS_WITH_IDS.put(R.id.activation_card_view, 2);
    VIEWS_WITH_IDS.put(R.id.discount_view, 3);
    VIEWS_WITH_IDS.put(R.id.coupon_percentage_text, 4);
    VIEWS_WITH_IDS.put(R.id.coupon_points_percentage_label, 5);
    VIEWS_WITH_IDS.put(R.id.min_value_spent_text, 6);
    VIEWS_WITH_IDS.put(R.id.coupons_expiry_date_text, 7);
    VIEWS_WITH_IDS.put(R.id.barcode_card_view, 8);
    VIEWS_WITH_IDS.put(R.id.barcode_image_label, 9);
    VIEWS_WITH_IDS.put(R.id.coupons_switch, 10);
    VIEWS_WITH_IDS.put(R.id.barcode_text, 11);
    VIEWS_WITH_IDS.put(R.id.barcode_image, 12);
    VIEWS_WITH_IDS.put(R.id.coupons_number_text, 13);
  }

  // views
  @NonNull
  private final RelativeLayout container;

  private long dirtyFlags = -1L;
  public CouponBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS));
  }
  private CouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // The 0 is the number of observed fields, matching the empty switch in onFieldChange. The
    // views follow the base constructor's parameter order, not slot order: slot 2 comes first and
    // slot 1, the ScrollView, ninth. Reordering either side swaps views or fails a cast.
    super(bindingComponent, root, 0
        , (CardView) bindings[2]
        , (CardView) bindings[8]
        , (ImageView) bindings[12]
        , (MafTextView) bindings[9]
        , (MafTextView) bindings[11]
        , (NumericalTextView) bindings[4]
        , (MafTextView) bindings[5]
        , (MafTextView) bindings[7]
        , (ScrollView) bindings[1]
        , (MafTextView) bindings[13]
        , (Switch) bindings[10]
        , (RelativeLayout) bindings[3]
        , (NumericalTextView) bindings[6]
        );
    this.container = (RelativeLayout) bindings[0];
    // Clears the layout tag on the root that mapBindings used to find the views; it is no longer
    // needed once the array is filled.
    this.container.setTag(null);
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
      // Any nonzero bit, including the constructor's initial 0x1, means executeBindings has not
      // run since.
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
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
