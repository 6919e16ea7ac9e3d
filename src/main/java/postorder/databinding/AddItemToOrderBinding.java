/*
 * Holds typed references to the views of the add-item layout: a container, a modify button and a
 * quantity label. It also holds an optional add-enabled flag that a concrete subclass applies.
 * Callers get an instance through inflate, which inflates view_add_item_to_order and casts the
 * generated binding to this type.
 */
package postorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;

public abstract class AddItemToOrderBinding extends ViewDataBinding {
  public final LinearLayout containerAddItemView;

  public final MafTextView buttonModify;

  public final MafTextView quantityItem;

  /**
   * Boxed Boolean, so it stays null until a subclass's setAddEnabled stores a value.
   */
  protected Boolean mAddEnabled;

  protected AddItemToOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerAddItemView, MafTextView buttonModify, MafTextView quantityItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAddItemView = containerAddItemView;
    this.buttonModify = buttonModify;
    this.quantityItem = quantityItem;
  }

  public abstract void setAddEnabled(Boolean addEnabled);

  public static AddItemToOrderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's application-wide default component, which is null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddItemToOrderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if view_add_item_to_order is a data-binding layout whose generated class
    // extends this one. With attachToRoot true, the inflated view is added to root at once.
    return (AddItemToOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_add_item_to_order, root, attachToRoot, component);
  }
}
