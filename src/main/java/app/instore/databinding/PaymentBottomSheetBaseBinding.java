/*
 * Declares the base shape of a payment bottom sheet binding. It holds protected fields for the
 * Boolean and string values a subclass binds, and final references to seven text views and three
 * relative layouts, which the subclass resolves and passes to the constructor. It also declares
 * abstract setters for both payment values and store details, which any concrete binding must
 * implement, so callers can set variables through this type alone.
 */
package app.instore.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class PaymentBottomSheetBaseBinding extends ViewDataBinding {
  /**
   * These are Boolean objects rather than primitives, so a value can stay null until it is first
   * set.
   */
  protected Boolean splitEnabled;
  protected Boolean payEnabled;
  protected String headerText;
  protected String amountText;
  protected String title;
  protected String labelText;
  protected String subtitle;
  @NonNull
  public final RelativeLayout dineInMenuLayout;

  @NonNull
  public final MafTextView dineInTitleView;

  @NonNull
  public final MafTextView dineInDescriptionView;

  @NonNull
  public final MafTextView paymentLabelView;

  @NonNull
  public final MafTextView amountView;

  @NonNull
  public final MafTextView shareTextView;

  @NonNull
  public final MafTextView headerView;

  @NonNull
  public final MafTextView sharePayView;

  @NonNull
  public final RelativeLayout payLayout;

  @NonNull
  public final RelativeLayout receiptLayout;

  protected PaymentBottomSheetBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout dineInMenuLayout, MafTextView dineInTitleView,
      MafTextView dineInDescriptionView, MafTextView paymentLabelView, MafTextView amountView,
      MafTextView shareTextView, MafTextView headerView, MafTextView sharePayView,
      RelativeLayout payLayout, RelativeLayout receiptLayout) {
    // The parent is initialized first; then each view reference is stored once as a final field
    // for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.dineInMenuLayout = dineInMenuLayout;
    this.dineInTitleView = dineInTitleView;
    this.dineInDescriptionView = dineInDescriptionView;
    this.paymentLabelView = paymentLabelView;
    this.amountView = amountView;
    this.shareTextView = shareTextView;
    this.headerView = headerView;
    this.sharePayView = sharePayView;
    this.payLayout = payLayout;
    this.receiptLayout = receiptLayout;
  }

  /**
   * Every setter takes a nullable value. A caller holding only this abstract type, such as a
   * parent binding that includes this layout, can still set these values.
   */
  public abstract void setHeaderText(@Nullable String headerText);

  public abstract void setStoreAddress(@Nullable String storeAddress);

  public abstract void setAmountText(@Nullable String amountText);

  public abstract void setSplitEnabled(@Nullable Boolean splitEnabled);

  public abstract void setPayEnabled(@Nullable Boolean payEnabled);

  public abstract void setLabelText(@Nullable String labelText);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setStoreHours(@Nullable String storeHours);

  public abstract void setStoreName(@Nullable String storeName);

  public abstract void setStorePhone(@Nullable String storePhone);

  public abstract void setOpen(@Nullable Boolean open);

  public abstract void setFavourite(@Nullable Boolean favourite);
}
