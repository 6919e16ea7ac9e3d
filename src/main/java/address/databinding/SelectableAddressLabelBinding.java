/*
 * Holds the container, cancel image and title text of the selectable address label layout. It also
 * offers static inflate methods that build a binding from that layout. The subclass constructor
 * sets the fields once. The three-argument inflate passes DataBindingUtil's default component to
 * the four-argument one.
 */
package address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.address.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class SelectableAddressLabelBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final MafTextView titleText;

  protected SelectableAddressLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView cancelButton, MafTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
  }

  @NonNull
  public static SelectableAddressLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.view_selectable_address_label under root, attaching to it only when
   * attachToRoot is true. The component may be null.
   */
  @NonNull
  @Deprecated
  public static SelectableAddressLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectableAddressLabelBinding>inflateInternal(inflater, R.layout.view_selectable_address_label, root, attachToRoot, component);
  }
}
