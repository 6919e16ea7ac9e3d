/*
 * Abstract data-binding holder for the order status layout that exposes a status image and a
 * fragment container; it declares no variables, so subclasses only wire views through the
 * constructor.
 */
package postorder.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class OrderStatusFragmentBinding extends ViewDataBinding {
  // views
  public final ImageView statusIcon;

  public final FragmentContainerView statusFragmentHolder;

  protected OrderStatusFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView statusIcon, FragmentContainerView statusFragmentHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusIcon = statusIcon;
    this.statusFragmentHolder = statusFragmentHolder;
  }
}
