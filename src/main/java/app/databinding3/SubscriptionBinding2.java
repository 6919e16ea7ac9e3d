/*
 * Holds twenty views of a subscription screen and six bindable values. The views include basket,
 * delivery-strip, footer, header and item custom views, two AppCompatRadioButtons, a RadioGroup,
 * six MafTextView texts, a save MafButton and a nested LoaderViewBinding. Six abstract setters let
 * a subclass store the values, and getters read the bindable fields back. A further group of
 * methods returns some of the same views under other names, so one view can be reached through
 * both its field and its method.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.sharedui.LoaderViewBinding;

import com.jalladex.carrefouruae.feature.subscribeandsave.common.views.DeliveryChargeProgressStripView;
import com.jalladex.carrefouruae.feature.subscribeandsave.common.views.SubscribedBasketView;
import com.jalladex.carrefouruae.feature.subscribeandsave.common.views.SubscriptionFooterView;
import com.jalladex.carrefouruae.feature.subscribeandsave.common.views.SubscriptionHeaderView;
import com.jalladex.carrefouruae.feature.subscribeandsave.common.views.SubscriptionItemView;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class SubscriptionBinding2 extends ViewDataBinding {
  @NonNull
  public final MafButton saveButton;

  @NonNull
  public final MafTextView labelText;

  @NonNull
  public final SubscribedBasketView basketView;

  @NonNull
  public final LoaderViewBinding loaderView;

  @NonNull
  public final SubscriptionItemView itemView;

  @NonNull
  public final MafTextView discountText;

  @NonNull
  public final LinearLayout frequencyLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MafTextView noteText;

  @NonNull
  public final SubscriptionHeaderView headerView;

  @NonNull
  public final AppCompatRadioButton quantityRadio;

  @NonNull
  public final MafTextView savingsText;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final MafTextView priceText;

  @NonNull
  public final LinearLayout quantityLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final DeliveryChargeProgressStripView deliveryStripView;

  @NonNull
  public final SubscriptionFooterView footerView;

  @NonNull
  public final MafTextView totalText;

  @NonNull
  public final AppCompatRadioButton frequencyRadio;

  @Bindable
  protected String mHeaderText;

  @Bindable
  protected String mBasketText;

  /**
   * A primitive boolean, so it reads false before any set.
   */
  @Bindable
  protected boolean mIsExpanded;

  @Bindable
  protected String mFooterText;

  @Bindable
  protected String mDeliveryText;

  /**
   * Boxed Boolean, null until assigned, while the other flag above is primitive.
   */
  @Bindable
  protected Boolean mIsSelected;

  /**
   * The twenty view arguments are positional. The six MafTextView, two LinearLayout and two
   * AppCompatRadioButton parameters can each be swapped within their type without a compile error;
   * frequencyRadio and quantityRadio arrive far apart, which makes such a mix-up easy to miss.
   */
  protected SubscriptionBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      SubscribedBasketView basketView, DeliveryChargeProgressStripView deliveryStripView,
      SubscriptionFooterView footerView, SubscriptionHeaderView headerView, View dividerView,
      ConstraintLayout contentLayout, LinearLayout frequencyLayout, LinearLayout quantityLayout,
      AppCompatRadioButton frequencyRadio, LoaderViewBinding loaderView,
      SubscriptionItemView itemView, MafButton saveButton, MafTextView priceText,
      MafTextView discountText, MafTextView totalText, MafTextView savingsText,
      MafTextView noteText, MafTextView labelText, RadioGroup optionGroup,
      AppCompatRadioButton quantityRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basketView = basketView;
    this.deliveryStripView = deliveryStripView;
    this.footerView = footerView;
    this.headerView = headerView;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.frequencyLayout = frequencyLayout;
    this.quantityLayout = quantityLayout;
    this.frequencyRadio = frequencyRadio;
    // A nested binding rather than a view; the loader's own views are reached through it.
    this.loaderView = loaderView;
    this.itemView = itemView;
    this.saveButton = saveButton;
    this.priceText = priceText;
    this.discountText = discountText;
    this.totalText = totalText;
    this.savingsText = savingsText;
    this.noteText = noteText;
    this.labelText = labelText;
    this.optionGroup = optionGroup;
    this.quantityRadio = quantityRadio;
  }

  public abstract void setHeaderText(@Nullable String headerText);

  public abstract void setBasketText(@Nullable String basketText);

  /**
   * Takes a primitive boolean, so callers cannot pass null here.
   */
  public abstract void setExpanded(boolean isExpanded);

  public abstract void setFooterText(@Nullable String footerText);

  public abstract void setDeliveryText(@Nullable String deliveryText);

  /**
   * Takes a primitive boolean although mIsSelected is a boxed Boolean, so a subclass storing it
   * autoboxes the value; once set, the field holds only true or false, though it is null before
   * the first call.
   */
  public abstract void setSelected(boolean isSelected);

  // Getters of the variables, which SubscribeFragment sets as Kotlin properties (SubscribeAndSaveBinding2
  // stores each in the field its layout shows it from).
  @Nullable
  public String getHeaderText() {
    return mDeliveryText;
  }

  @Nullable
  public String getBasketText() {
    return mBasketText;
  }

  public boolean isExpanded() {
    // ViewDataBinding.safeUnbox yields false for a null Boolean, so this never throws when the
    // field is still unset.
    return safeUnbox(mIsSelected);
  }

  @Nullable
  public String getFooterText() {
    return mHeaderText;
  }

  @Nullable
  public String getDeliveryText() {
    return mFooterText;
  }

  public boolean isSelected() {
    return mIsExpanded;
  }

  // The views under the names SubscribeFragment gives them.
  public RadioGroup getWeeklyMonthlyRadioGroup() {
    // Same object as the public optionGroup field; Kotlin callers see the method as a
    // weeklyMonthlyRadioGroup property.
    return optionGroup;
  }

  public DeliveryChargeProgressStripView getDeliveryChargeProgressStripView() {
    // Same object as deliveryStripView, exposed to Kotlin as the deliveryChargeProgressStripView
    // property.
    return deliveryStripView;
  }

  public MafButton getSubscriptionButton() {
    // Same MafButton as saveButton, exposed to Kotlin as the subscriptionButton property.
    return saveButton;
  }

  public LinearLayout getLlHeader() {
    // Kotlin callers see this as the llHeader property; it is the same LinearLayout as
    // frequencyLayout, so changes made through either reference affect one view.
    return frequencyLayout;
  }

  /** The first delivery's date. */
  public MafTextView getSubscriptionFromTextView() {
    return savingsText;
  }
}
