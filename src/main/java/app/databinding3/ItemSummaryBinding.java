/*
 * Abstract data binding for an item summary row with left and right containers and icons, plus
 * five text views for title, subtitle, price, old price and a badge. A concrete subclass passes
 * all nine views positionally to the constructor, which only stores them.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ItemSummaryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout leftContainer;

  @NonNull
  public final RelativeLayout rightContainer;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final MafTextView titleView;

  @NonNull
  public final MafTextView subtitleView;

  @NonNull
  public final MafTextView priceView;

  @NonNull
  public final MafTextView oldPriceView;

  @NonNull
  public final MafTextView badgeView;

  /**
   * Five arguments share one text-view type, and two pairs share RelativeLayout and ImageView, so
   * swapping priceView and oldPriceView, for example, still compiles and ties each field to the
   * other's view.
   */
  protected ItemSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout leftContainer, RelativeLayout rightContainer, ImageView leftIcon,
      ImageView rightIcon, MafTextView titleView, MafTextView subtitleView, MafTextView priceView,
      MafTextView oldPriceView, MafTextView badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.oldPriceView = oldPriceView;
    this.badgeView = badgeView;
  }
}
