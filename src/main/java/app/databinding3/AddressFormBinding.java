/*
 * Keeps direct references to the views of a form layout, so callers can read and validate input
 * without looking views up by id. The constructor hands the binding component, root view and local
 * field count to ViewDataBinding, then stores each view in a final field, so the references cannot
 * change after construction.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.edittext.EdittextValidation;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Contact form: email, issue, phone and name fields, each an EdittextValidation.
 */
public abstract class AddressFormBinding extends ViewDataBinding {
  public final LinearLayout blueLine;

  public final MafTextView countryCodeText;

  public final EdittextValidation emailField;

  public final EdittextValidation issueField;

  public final MafTextView phoneLabel;

  public final LinearLayout phoneLayout;

  public final EdittextValidation phoneField;

  public final RelativeLayout mobileEditTextLayout;

  public final EdittextValidation nameField;

  /**
   * emailField, issueField, phoneField and nameField share a type, so a reordered call
   * compiles but puts input in the wrong field.
   */
  protected AddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout blueLine, MafTextView countryCodeText, EdittextValidation emailField,
      EdittextValidation issueField, MafTextView phoneLabel, LinearLayout phoneLayout,
      EdittextValidation phoneField, RelativeLayout mobileEditTextLayout,
      EdittextValidation nameField) {
    // A Java constructor has to call the superclass first. The three leading arguments pass
    // straight through, and the view arguments are stored without any null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.blueLine = blueLine;
    this.countryCodeText = countryCodeText;
    this.emailField = emailField;
    this.issueField = issueField;
    this.phoneLabel = phoneLabel;
    this.phoneLayout = phoneLayout;
    this.phoneField = phoneField;
    this.mobileEditTextLayout = mobileEditTextLayout;
    this.nameField = nameField;
  }
}
