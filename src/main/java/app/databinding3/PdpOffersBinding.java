/*
 * Binds the more-offers screen: a NestedScrollView root, a LinearLayout holding an included
 * current-offer layout, and a RecyclerView. The product given through setProduct or setVariable is
 * forwarded to the included binding during executeBindings. That child is invalidated, checked for
 * pending work, executed and given the lifecycle owner together with this binding. The heading is
 * stored but marks no dirty bit and reaches no view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract;

public class PdpOffersBinding extends FragmentPdpShowMoreOffersBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    // The include sits inside slot 1, the LinearLayout, and its binding lands in slot 2; the
    // RecyclerView takes slot 3, which makes the four slots used below.
    INCLUDES.setIncludes(1, 
        new String[] {"item_pdp_current_offer"},
        new int[] {2},
        new int[] {R.layout.item_pdp_current_offer});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.moreOffersRecyclerView, 3);
  }

  // views
  @NonNull
  private final LinearLayout container;

  // 0x1: current offer changed, 0x2: product set, 0x8: full rebind
  private long dirtyFlags = -1L;
  public PdpOffersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
  }
  private PdpOffersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // The 1 means one observed field: the included binding, handled as local field 0 in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (NestedScrollView) bindings[0]
        , (RecyclerView) bindings[3]
        , (app.databinding3.ProductRatingBinding) bindings[2]
        );
    this.scrollView.setTag(null);
    this.container = (LinearLayout) bindings[1];
    this.container.setTag(null);
    setContainedBinding(this.currentOffer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L;
    }
    // The child is invalidated too, because its views are refreshed only when this binding's
    // executeBindings calls executeBindingsOn.
    currentOffer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (currentOffer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 253 and 360 are the variable ids for product and heading. Unknown ids return false so
    // callers can tell the variable is not part of this layout.
    if (253 == variableId) {
      setProduct((ProductContract) variable);
    }
    else if (360 == variableId) {
      setHeading((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setProduct(@Nullable ProductContract Product) {
    this.product = Product;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(253);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onCurrentOfferChanged((app.databinding3.ProductRatingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onCurrentOfferChanged(app.databinding3.ProductRatingBinding CurrentOffer, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ProductContract product = this.product;
    // 0xa is 0x2 | 0x8, so the product is pushed to the child after setProduct or a full rebind,
    // but not when only the child changed (0x1).
    if ((dirtyFlags & 0xaL) != 0) {
      this.currentOffer.setProduct(product);
    }
    // The child's pending bindings run even when no bit here is set, so its own changes still
    // show.
    executeBindingsOn(currentOffer);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.currentOffer.setLifecycleOwner(lifecycleOwner);
  }

  public void setHeading(@Nullable String heading) {
      this.heading = heading;
  }
}
