/*
 * Gives typed access to every view of a registration form and to the one variable it binds, the
 * user model set through setUser. The constructor only copies its forty view arguments into forty
 * final fields, one for one, so adding a view means adding a field, a parameter and an assignment
 * together. Any caller must pass the views in exactly this parameter order, because many share a
 * type. Nothing here reads the views or the model.
 */
package app.databinding3;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.edittext.EdittextValidation;
import com.jalladex.carrefouruae.landeria.edittext.PasswordEdittext;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.landeria.tips.TipError;
import com.google.android.material.imageview.ShapeableImageView;

import registration.RegistrationViewModel2;

/**
 * Registration form views: text inputs, gender radio group, consent checkboxes, flag images, submit
 * button and status labels, all bound to one RegistrationViewModel2.
 */
public abstract class RegistrationFormBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout termsPrivacyPolicyLayout;

  @NonNull
  public final ImageView countryFlagImage;

  @NonNull
  public final MafTextView labelNationalityValidation;

  @NonNull
  public final EdittextValidation nationalityInput;

  /**
   * guestFlagImage is a ShapeableImageView, unlike countryFlagImage, which is a plain ImageView.
   */
  @NonNull
  public final ShapeableImageView guestFlagImage;

  @NonNull
  public final MafTextView marketingCommunicationText;

  /**
   * A nested binding, not a view: its container and icon fields hold the included layout's
   * RelativeLayout and ImageView.
   */
  @NonNull
  public final IconContainerBinding includedContainer;

  @NonNull
  public final FrameLayout termsConditionLayout;

  @NonNull
  public final EdittextValidation firstNameInput;

  @NonNull
  public final MafTextView termsAndPolicyLabel;

  @NonNull
  public final LinearLayout additionalInfoLayout;

  /**
   * maleRadio, femaleRadio and rbMs are three RadioButtons of the same type, so their order in the
   * constructor alone decides which field gets which view.
   */
  @NonNull
  public final RadioButton maleRadio;

  @NonNull
  public final ImageView flagDropdownIcon;

  @NonNull
  public final MafTextView termsAndConditionsLabel;

  /**
   * One of three CheckBox fields, with termsCheckbox and marketingCommunicationCheckbox; only
   * their names tell them apart.
   */
  @NonNull
  public final CheckBox termsPrivacyPolicyCheckbox;

  @NonNull
  public final LinearLayout genderContainer;

  @NonNull
  public final RadioButton femaleRadio;

  /**
   * Despite its name, blueLine is a LinearLayout.
   */
  @NonNull
  public final LinearLayout blueLine;

  @NonNull
  public final MafTextView labelDOBValidation;

  @NonNull
  public final LinearLayout marketingCommunicationLayout;

  /**
   * genderRadioGroup and genderContainer are distinct views, a RadioGroup and a LinearLayout.
   */
  @NonNull
  public final RadioGroup genderRadioGroup;

  @NonNull
  public final EdittextValidation lastNameInput;

  @NonNull
  public final RadioButton rbMs;

  @NonNull
  public final MafButton registerButton;

  @NonNull
  public final MafTextView linkLabel;

  /**
   * oldTermsConditionLayout, termsConditionLayout, termsandCondition and termsPrivacyPolicyLayout
   * are four separate views of three types: LinearLayout, FrameLayout, RelativeLayout and
   * LinearLayout again.
   */
  @NonNull
  public final LinearLayout oldTermsConditionLayout;

  @NonNull
  public final EdittextValidation mobileEditText;

  @NonNull
  public final RelativeLayout mobileInputLayout;

  @NonNull
  public final MafTextView labelMobileValidation;

  @NonNull
  public final EdittextValidation dateOfBirthInput;

  @NonNull
  public final MafTextView noticeLabel;

  @NonNull
  public final MafTextView countryCodeText;

  /**
   * passwordEdit is a PasswordEdittext and is distinct from emailEditText, an EdittextValidation.
   * Keep the two apart when editing.
   */
  @NonNull
  public final PasswordEdittext passwordEdit;

  @NonNull
  public final EdittextValidation emailEditText;

  @NonNull
  public final CheckBox marketingCommunicationCheckbox;

  @NonNull
  public final RelativeLayout termsandCondition;

  @NonNull
  public final MafTextView textViewShareCondition;

  /**
   * The error tip widget, separate from labelTitleValidation, which is a plain text view.
   */
  @NonNull
  public final TipError tipView;

  @NonNull
  public final CheckBox termsCheckbox;

  @NonNull
  public final MafTextView labelTitleValidation;

  /**
   * This class never assigns user, and setUser accepts null, so it may be null.
   */
  protected RegistrationViewModel2 user;

  /**
   * Parameter order differs from field order, and types repeat often (eleven MafTextView, six
   * EdittextValidation, six LinearLayout parameters), so a misordered call compiles and binds
   * views to the wrong fields.
   */
  protected RegistrationFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout additionalInfoLayout, EdittextValidation dateOfBirthInput, LinearLayout blueLine,
      CheckBox termsCheckbox, ImageView flagDropdownIcon, MafTextView countryCodeText,
      ImageView countryFlagImage, EdittextValidation emailEditText, EdittextValidation firstNameInput,
      LinearLayout genderContainer, RadioGroup genderRadioGroup, ShapeableImageView guestFlagImage,
      MafTextView labelDOBValidation, MafTextView labelMobileValidation, MafTextView labelNationalityValidation,
      MafTextView labelTitleValidation, EdittextValidation lastNameInput, LinearLayout marketingCommunicationLayout,
      CheckBox marketingCommunicationCheckbox, MafTextView marketingCommunicationText, EdittextValidation mobileEditText,
      RelativeLayout mobileInputLayout, EdittextValidation nationalityInput, LinearLayout oldTermsConditionLayout,
      PasswordEdittext passwordEdit, IconContainerBinding includedContainer, RadioButton maleRadio,
      RadioButton femaleRadio, RadioButton rbMs, MafButton registerButton,
      LinearLayout termsPrivacyPolicyLayout, MafTextView termsAndConditionsLabel, MafTextView termsAndPolicyLabel,
      CheckBox termsPrivacyPolicyCheckbox, FrameLayout termsConditionLayout, RelativeLayout termsandCondition,
      MafTextView noticeLabel, MafTextView linkLabel, MafTextView textViewShareCondition, TipError tipView) {
    // The assignments follow parameter order one for one; the field declarations are in another
    // order, so match by name, not position, when adding a view.
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalInfoLayout = additionalInfoLayout;
    this.dateOfBirthInput = dateOfBirthInput;
    this.blueLine = blueLine;
    this.termsCheckbox = termsCheckbox;
    this.flagDropdownIcon = flagDropdownIcon;
    this.countryCodeText = countryCodeText;
    this.countryFlagImage = countryFlagImage;
    this.emailEditText = emailEditText;
    this.firstNameInput = firstNameInput;
    this.genderContainer = genderContainer;
    this.genderRadioGroup = genderRadioGroup;
    this.guestFlagImage = guestFlagImage;
    this.labelDOBValidation = labelDOBValidation;
    this.labelMobileValidation = labelMobileValidation;
    this.labelNationalityValidation = labelNationalityValidation;
    this.labelTitleValidation = labelTitleValidation;
    this.lastNameInput = lastNameInput;
    this.marketingCommunicationLayout = marketingCommunicationLayout;
    this.marketingCommunicationCheckbox = marketingCommunicationCheckbox;
    this.marketingCommunicationText = marketingCommunicationText;
    this.mobileEditText = mobileEditText;
    this.mobileInputLayout = mobileInputLayout;
    this.nationalityInput = nationalityInput;
    this.oldTermsConditionLayout = oldTermsConditionLayout;
    this.passwordEdit = passwordEdit;
    this.includedContainer = includedContainer;
    this.maleRadio = maleRadio;
    this.femaleRadio = femaleRadio;
    this.rbMs = rbMs;
    this.registerButton = registerButton;
    this.termsPrivacyPolicyLayout = termsPrivacyPolicyLayout;
    this.termsAndConditionsLabel = termsAndConditionsLabel;
    this.termsAndPolicyLabel = termsAndPolicyLabel;
    this.termsPrivacyPolicyCheckbox = termsPrivacyPolicyCheckbox;
    this.termsConditionLayout = termsConditionLayout;
    this.termsandCondition = termsandCondition;
    this.noticeLabel = noticeLabel;
    this.linkLabel = linkLabel;
    this.textViewShareCondition = textViewShareCondition;
    this.tipView = tipView;
  }

  /**
   * Abstract; a concrete subclass implements it, and null is accepted.
   */
  public abstract void setUser(@Nullable RegistrationViewModel2 user);
}
