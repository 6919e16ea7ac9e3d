/*
 * Gives typed access to a services card's views and inflates them from
 * R.layout.view_myclub_services. It also holds two bindable string labels whose setters the
 * subclass implements. Callers inflate through either static inflate, since both end in
 * inflateInternal, then set the labels; the views are reachable at once through the final fields.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.titaniumfeatures.util.ui.NumericalTextView;

/**
 * Handles for a services card: three CardViews, three images, two NumericalTextViews, two rows, an
 * info row, a reserved-points section and eight texts, plus two bindable labels.
 */
public abstract class MyClubServicesBinding extends ViewDataBinding {
  @NonNull
  public final CardView serviceCard;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  /**
   * countView and priceView use NumericalTextView rather than the text view type of the eight
   * texts below, so code that sets them goes through that class's API.
   */
  @NonNull
  public final NumericalTextView countView;

  @NonNull
  public final NumericalTextView priceView;

  @NonNull
  public final CardView promoCard;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final LinearLayout infoRow;

  /**
   * Typed only as View, so nothing beyond View's own methods is available on it without a cast.
   */
  @NonNull
  public final View reservedPointsView;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView subtitleText;

  @NonNull
  public final MafTextView redeemText;

  @NonNull
  public final MafTextView removeText;

  @NonNull
  public final MafTextView actionText;

  @NonNull
  public final MafTextView transferText;

  @NonNull
  public final MafTextView footerText;

  @NonNull
  public final MafTextView captionText;

  /**
   * primaryLabel and secondaryLabel have no getters here, so only the subclass reads them; both
   * may be null, since their setters accept null.
   */
  @Bindable
  protected String primaryLabel;

  @Bindable
  protected String secondaryLabel;

  /**
   * Twenty views are stored in argument order. Three CardViews, three ImageViews and eight texts
   * share types, so swapping two arguments within a group compiles without error.
   */
  protected MyClubServicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView serviceCard, ImageView iconImage, ImageView badgeImage, ImageView arrowImage,
      LinearLayout rowOne, LinearLayout rowTwo, NumericalTextView countView,
      NumericalTextView priceView, CardView promoCard, CardView infoCard, LinearLayout infoRow,
      View reservedPointsView, MafTextView titleText, MafTextView subtitleText, MafTextView redeemText,
      MafTextView removeText, MafTextView actionText, MafTextView transferText, MafTextView footerText,
      MafTextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceCard = serviceCard;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.arrowImage = arrowImage;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.countView = countView;
    this.priceView = priceView;
    this.promoCard = promoCard;
    this.infoCard = infoCard;
    this.infoRow = infoRow;
    this.reservedPointsView = reservedPointsView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.redeemText = redeemText;
    this.removeText = removeText;
    this.actionText = actionText;
    this.transferText = transferText;
    this.footerText = footerText;
    this.captionText = captionText;
  }

  @NonNull
  public static MyClubServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyClubServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both overloads end here; when attachToRoot is true, the inflated card is added to root
    // immediately.
    return ViewDataBinding.<MyClubServicesBinding>inflateInternal(inflater, R.layout.view_myclub_services, root, attachToRoot, component);
  }

  public abstract void setPrimaryLabel(@Nullable String primaryLabel);

  public abstract void setSecondaryLabel(@Nullable String secondaryLabel);
}
