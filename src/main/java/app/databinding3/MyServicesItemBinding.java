/*
 * Binds a services list item made of an icon, an arrow image and a CardView. The three-argument
 * inflate passes the default DataBindingComponent to the four-argument form. That form inflates
 * R.layout.myservices_item via ViewDataBinding.inflateInternal, and the constructor then stores
 * the item's views in final fields.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

public abstract class MyServicesItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView serviceIcon;

  @NonNull
  public final AppCompatImageView serviceArrow;

  @NonNull
  public final CardView serviceCard;

  /**
   * serviceIcon and serviceArrow share a type, so only their order in the argument list tells them
   * apart.
   */
  protected MyServicesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView serviceIcon, AppCompatImageView serviceArrow, CardView serviceCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceIcon = serviceIcon;
    this.serviceArrow = serviceArrow;
    this.serviceCard = serviceCard;
  }

  /**
   * For an item layout this is usually called with the list as parent and attachToParent false,
   * because a RecyclerView attaches item views itself.
   */
  @NonNull
  public static MyServicesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyServicesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Casts the inflated binding to this class, so R.layout.myservices_item must be the layout
    // bound to MyServicesItemBinding.
    return ViewDataBinding.<MyServicesItemBinding>inflateInternal(inflater, R.layout.myservices_item, parent,
      attachToParent, component);
  }
}
