/*
 * Abstract data-binding holder for the add-item error layout, exposing its error container and a
 * message variable. Its static inflate methods build the concrete subclass through the
 * data-binding runtime.
 */
package postorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldatec.features.postorder.R;

public abstract class AddItemErrorBinding extends ViewDataBinding {
  // views
  public final LinearLayout errorContainer;

  // variables
  protected String message;

  protected AddItemErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout errorContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
  }
  // variable setters
  public abstract void setMessage(String message);
  // create bindings
  public static AddItemErrorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The three-argument form forwards to the four-argument one with the library's default binding
    // component, so both entry points inflate the same layout.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static AddItemErrorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // inflateInternal inflates view_add_item_to_order_error and returns the binding registered for
    // that layout; the type argument only types the result.
    return ViewDataBinding.<AddItemErrorBinding>inflateInternal(inflater, R.layout.view_add_item_to_order_error, parent, attachToParent, bindingComponent);
  }
}
