/*
 * Holds five views of a rating row as public final fields: an icon, title and subtitle texts, a
 * RatingBar and a text for the rating value. A subclass supplies them from its bindings array
 * together with the observable field count. This class passes the component, root and count to
 * ViewDataBinding and then stores the views as given.
 */
package app.pdp.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class RatingBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final MafTextView title;

  @NonNull
  public final MafTextView subtitle;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final MafTextView ratingValue;

  protected RatingBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, MafTextView title, MafTextView subtitle, RatingBar ratingBar,
      MafTextView ratingValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.ratingBar = ratingBar;
    this.ratingValue = ratingValue;
  }
}
