/*
 * Exposes the RecyclerView of the express orders widget and inflates
 * R.layout.express_orders_widget_v2, with no bound variables. The three-argument inflate adds the
 * default binding component and delegates to the four-argument form, which calls inflateInternal.
 * The list's adapter and layout manager are not set here, so the caller supplies them.
 */
package postorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatec.features.postorder.R;

public abstract class ExpressOrdersWidgetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemsList;

  protected ExpressOrdersWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsList = itemsList;
  }

  @NonNull
  public static ExpressOrdersWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component may be null when no default component was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpressOrdersWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding is cast to this type, so the layout resource must belong to this
    // binding class.
    return ViewDataBinding.<ExpressOrdersWidgetBinding>inflateInternal(inflater, R.layout.express_orders_widget_v2, root, attachToRoot, component);
  }
}
