package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.edittext.EdittextValidation;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Address entry form: name, phone and address fields, each an EdittextValidation.
 */
public abstract class AddressFormBinding extends ViewDataBinding {
  public final LinearLayout firstNameLayout;

  public final MafTextView titleText;

  public final EdittextValidation firstNameField;

  public final EdittextValidation lastNameField;

  public final MafTextView phoneLabel;

  public final LinearLayout phoneLayout;

  public final EdittextValidation phoneField;

  public final RelativeLayout addressLayout;

  public final EdittextValidation addressField;

  /**
   * firstNameField, lastNameField, phoneField and addressField share a type, so a reordered call
   * compiles but puts input in the wrong field.
   */
  protected AddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstNameLayout, MafTextView titleText, EdittextValidation firstNameField,
      EdittextValidation lastNameField, MafTextView phoneLabel, LinearLayout phoneLayout,
      EdittextValidation phoneField, RelativeLayout addressLayout,
      EdittextValidation addressField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstNameLayout = firstNameLayout;
    this.titleText = titleText;
    this.firstNameField = firstNameField;
    this.lastNameField = lastNameField;
    this.phoneLabel = phoneLabel;
    this.phoneLayout = phoneLayout;
    this.phoneField = phoneField;
    this.addressLayout = addressLayout;
    this.addressField = addressField;
  }
}
