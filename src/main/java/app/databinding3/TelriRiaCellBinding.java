/*
 * Binds a single leaflet image cell and inflates it from multi_leaflet_cell. The three-argument
 * inflate supplies the default binding component and delegates to the four-argument form, which
 * calls ViewDataBinding.inflateInternal with that layout id.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

public abstract class TelriRiaCellBinding extends ViewDataBinding {
  /**
   * Only a reference is kept; this class puts no image into it.
   */
  @NonNull
  public final ImageView leafletImage;

  protected TelriRiaCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leafletImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leafletImage = leafletImage;
  }

  @NonNull
  public static TelriRiaCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TelriRiaCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this class on return, so the layout id has to belong to a layout bound
    // to this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.multi_leaflet_cell, root, attachToRoot, component);
  }
}
