/*
 * Holds handles for a row made of an image, a RelativeLayout, an inner LinearLayout and five text
 * views, with no data variables, so all content is set on the fields directly. The five texts
 * share one type, so only the constructor's argument order decides which view ends up in which
 * field; swapping two of those arguments still compiles but mislabels the fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ImageRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout rowContainer;

  @NonNull
  public final MafTextView labelText;

  @NonNull
  public final MafTextView valueText;

  @NonNull
  public final MafTextView actionText;

  @NonNull
  public final MafTextView detailText;

  @NonNull
  public final MafTextView footerText;

  protected ImageRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, RelativeLayout container, LinearLayout rowContainer,
      MafTextView labelText, MafTextView valueText, MafTextView actionText,
      MafTextView detailText, MafTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.container = container;
    this.rowContainer = rowContainer;
    this.labelText = labelText;
    this.valueText = valueText;
    this.actionText = actionText;
    this.detailText = detailText;
    this.footerText = footerText;
  }
}
