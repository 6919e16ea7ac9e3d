/*
 * Exposes the root ConstraintLayout and the express and standard delivery icons and texts of the
 * delivery slot header layout. It also provides static methods that inflate the layout or bind to
 * an existing view. Inflation without a component uses DataBindingUtil's default component and
 * goes through inflateInternal with R.layout.layout_delivery_slot_info_header. bind attaches to a
 * view already inflated from that layout. Subclasses supply all five views through the protected
 * constructor.
 */
package app.sharedui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysanex.base.R;

/**
 * Holds the views of layout_delivery_slot_info_header: the express and standard delivery messages with their icons.
 */
public abstract class DeliverySlotInfoHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView expressDeliveryImageView;

  @NonNull
  public final MafTextView expressDeliveryText;

  @NonNull
  public final ImageView standardDeliveryImage;

  @NonNull
  public final MafTextView standardDeliveryText;

  /**
   * The five views are stored as given and are final, so a binding always refers to the views it
   * was built with.
   */
  protected DeliverySlotInfoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView expressDeliveryImageView, MafTextView expressDeliveryText, ImageView standardDeliveryImage, MafTextView standardDeliveryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.expressDeliveryImageView = expressDeliveryImageView;
    this.expressDeliveryText = expressDeliveryText;
    this.standardDeliveryImage = standardDeliveryImage;
    this.standardDeliveryText = standardDeliveryText;
  }

  @NonNull
  public static DeliverySlotInfoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeliverySlotInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliverySlotInfoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliverySlotInfoHeaderBinding>inflateInternal(inflater, R.layout.layout_delivery_slot_info_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeliverySlotInfoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree. Because no parent is given, the
    // inflater applies no parent layout parameters to it.
    return ViewDataBinding.<DeliverySlotInfoHeaderBinding>inflateInternal(inflater, R.layout.layout_delivery_slot_info_header, null, false, component);
  }

  public static DeliverySlotInfoHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliverySlotInfoHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses this layout's id, so the view passed in is expected to come from
    // layout_delivery_slot_info_header.
    return (DeliverySlotInfoHeaderBinding)bind(component, view, R.layout.layout_delivery_slot_info_header);
  }
}
