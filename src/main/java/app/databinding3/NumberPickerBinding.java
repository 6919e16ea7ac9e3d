/*
 * Declares a quantity picker row: title, subtitle, unit and minimum and maximum label text views,
 * a NumberPickerView and an icon, plus six bound variables for those texts and the quantity. Views
 * are fixed at construction; each variable is a protected field with an abstract setter for a
 * concrete subclass, and this class assigns none of them.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.subscribeandsave.common.views.NumberPickerView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class NumberPickerBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView subtitleView;

  @NonNull
  public final MafTextView titleView;

  @NonNull
  public final NumberPickerView quantityPicker;

  @NonNull
  public final MafTextView unitView;

  @NonNull
  public final MafTextView minLabelView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MafTextView maxLabelView;

  protected String title;

  protected String subtitle;

  /**
   * A boxed Double, so null is a possible value; unboxing it unchecked throws.
   */
  protected Double quantity;

  protected String unit;

  protected String minLabel;

  protected String maxLabel;

  /**
   * Parameter order differs from field order, and five of the views are MafTextView, so a swapped
   * argument compiles.
   */
  protected NumberPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView titleView, MafTextView subtitleView, NumberPickerView quantityPicker,
      MafTextView unitView, MafTextView minLabelView, ImageView icon, MafTextView maxLabelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.quantityPicker = quantityPicker;
    this.unitView = unitView;
    this.minLabelView = minLabelView;
    this.icon = icon;
    this.maxLabelView = maxLabelView;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setQuantity(@Nullable Double quantity);

  public abstract void setUnit(@Nullable String unit);

  public abstract void setMinLabel(@Nullable String minLabel);

  public abstract void setMaxLabel(@Nullable String maxLabel);
}
