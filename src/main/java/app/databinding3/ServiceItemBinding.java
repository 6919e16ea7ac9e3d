/*
 * Holds an icon, a CardView and a label text for a list item layout, and creates itself from
 * R.layout.item_service_list. The three-argument inflate fills in DataBindingUtil's default
 * component and delegates to the deprecated four-argument inflate. That method calls
 * ViewDataBinding.inflateInternal and returns the result typed as this class.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ServiceItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MafTextView labelText;

  protected ServiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, CardView cardView, MafTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.cardView = cardView;
    this.labelText = labelText;
  }

  @NonNull
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards rather than repeating the inflate logic, so the layout id lives only in the
    // four-argument method. A component set through DataBindingUtil.setDefaultComponent is picked
    // up here; otherwise the component is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceItemBinding>inflateInternal(inflater, R.layout.item_service_list, root, attachToRoot, component);
  }
}
