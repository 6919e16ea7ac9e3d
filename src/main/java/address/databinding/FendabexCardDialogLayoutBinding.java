/*
 * Holds the club card dialog's views as final fields, passed in already found and set once by the
 * constructor in parameter order. The class binds nothing itself, so the texts, the barcode image
 * and the close action are set by whoever holds the binding or by a subclass.
 */
package address.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fendabex_card_dialog_layout: the club card dialog with its holder, points and
 * barcode.
 */
public abstract class FendabexCardDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView holderNameText;

  @NonNull
  public final TextView pointsLabel;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final LinearLayout barcodeContainer;

  @NonNull
  public final AppCompatImageView barcodeImage;

  @NonNull
  public final TextView barcodeText;

  protected FendabexCardDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeButton, TextView holderNameText,
      TextView pointsLabel, TextView pointsText, TextView currencyText,
      LinearLayout barcodeContainer, AppCompatImageView barcodeImage, TextView barcodeText) {
    // The base class keeps the component, root and field count; this class only stores the child
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.holderNameText = holderNameText;
    this.pointsLabel = pointsLabel;
    this.pointsText = pointsText;
    this.currencyText = currencyText;
    this.barcodeContainer = barcodeContainer;
    this.barcodeImage = barcodeImage;
    // Every field is final, so each view reference is fixed for the life of the binding.
    this.barcodeText = barcodeText;
  }
}
