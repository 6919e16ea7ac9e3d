/*
 * Abstract data-binding holder for the consignment substituted-item layout. It exposes six views
 * supplied by a subclass, keeps nine bound variables as protected fields and declares a setter for
 * each. The subclass implements each setter by storing the value and marking its own dirty bit.
 * The static inflate methods build the concrete binding from layout_consignment_substituted_item.
 */
package postorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;
import com.teldatec.features.postorder.data.models.orderhistory.Consignment;
import com.teldatec.features.postorder.data.models.orderhistory.Item;
import com.teldatec.features.postorder.data.models.orderhistory.Order;

import app.postorder.orderdetails.PostOrderViewModel;

import java.util.List;

public abstract class SubstitutedItemBinding extends ViewDataBinding {
  // views
  public final AppCompatImageView productIcon;

  public final AppCompatImageView statusIcon;

  public final MafTextView priceText;

  public final MafTextView quantityText;

  public final MafTextView nameText;

  public final FrameLayout itemContainer;

  // variables
  protected Item item;

  protected Order order;

  protected String title;

  protected Consignment consignment;

  /**
   * editable is a primitive boolean that defaults to false, while substituted is a boxed Boolean
   * that can hold null.
   */
  protected boolean editable;

  protected String subtitle;

  protected PostOrderViewModel trackingInfo;

  protected Boolean substituted;

  protected List<Item> items;

  protected SubstitutedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView productIcon, AppCompatImageView statusIcon, MafTextView priceText,
      MafTextView quantityText, MafTextView nameText, FrameLayout itemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productIcon = productIcon;
    this.statusIcon = statusIcon;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.nameText = nameText;
    this.itemContainer = itemContainer;
  }
  // variable setters
  public abstract void setItem(Item item);
  public abstract void setOrder(Order order);
  public abstract void setTitle(String title);
  public abstract void setConsignment(Consignment consignment);
  public abstract void setEditable(boolean editable);
  public abstract void setSubtitle(String subtitle);
  public abstract void setTrackingInfo(PostOrderViewModel trackingInfo);
  public abstract void setSubstituted(Boolean substituted);
  public abstract void setItems(List<Item> items);
  // create bindings
  public static SubstitutedItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Forwards with the library's default binding component, so both entry points inflate the same
    // layout.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SubstitutedItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // inflateInternal inflates layout_consignment_substituted_item and returns the binding
    // registered for it, typed by the type argument.
    return ViewDataBinding.<SubstitutedItemBinding>inflateInternal(inflater, R.layout.layout_consignment_substituted_item, parent, attachToParent, bindingComponent);
  }
}
