/*
 * Binds one store receipt item: a card with a divider and logo, and text views for date, total,
 * name, address, phone, amount, status and detail. The static inflate pair builds the binding from
 * item_store_receipts. The short form supplies DataBindingUtil's default component, and the
 * deprecated long form passes the layout id to ViewDataBinding.inflateInternal. No data variables
 * are declared, so callers fill the views directly through the fields.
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

public abstract class StoreReceiptItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final MafTextView dateText;

  @NonNull
  public final MafTextView totalText;

  @NonNull
  public final MafTextView nameText;

  @NonNull
  public final MafTextView addressText;

  @NonNull
  public final MafTextView phoneText;

  @NonNull
  public final MafTextView amountText;

  @NonNull
  public final MafTextView statusText;

  @NonNull
  public final MafTextView detailText;

  /**
   * Eight MafTextView parameters in a row share one type, so a swapped pair compiles and puts text
   * in the wrong field.
   */
  protected StoreReceiptItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, View divider, ImageView logoImage, MafTextView dateText,
      MafTextView totalText, MafTextView nameText, MafTextView addressText, MafTextView phoneText,
      MafTextView amountText, MafTextView statusText, MafTextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.divider = divider;
    this.logoImage = logoImage;
    this.dateText = dateText;
    this.totalText = totalText;
    this.nameText = nameText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.detailText = detailText;
  }

  @NonNull
  public static StoreReceiptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false with a parent root gives the item the parent's layout parameters without
    // adding it; true adds it immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreReceiptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_store_receipts, root, attachToRoot, component);
  }
}
