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
 * Registration form views: text inputs, gender radio group, consent checkboxes, avatar, submit
 * button and status labels, all bound to one RegistrationViewModel2.
 */
public abstract class RegistrationFormBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final MafTextView dobLabel;

  @NonNull
  public final EdittextValidation cityInput;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final MafTextView helperText;

  /**
   * A nested binding for an included layout. Its views are reached through it, not directly from
   * this class.
   */
  @NonNull
  public final IconContainerBinding includedContainer;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final EdittextValidation confirmInput;

  @NonNull
  public final MafTextView subtitleLabel;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final RadioButton maleRadio;

  @NonNull
  public final ImageView passwordToggle;

  @NonNull
  public final MafTextView titleLabel;

  @NonNull
  public final CheckBox rememberCheckbox;

  @NonNull
  public final LinearLayout genderContainer;

  @NonNull
  public final RadioButton femaleRadio;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final MafTextView firstNameLabel;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final EdittextValidation nameInput;

  @NonNull
  public final RadioButton otherRadio;

  @NonNull
  public final MafButton submitButton;

  @NonNull
  public final MafTextView linkLabel;

  @NonNull
  public final LinearLayout zipContainer;

  @NonNull
  public final EdittextValidation addressInput;

  @NonNull
  public final RelativeLayout cityContainer;

  @NonNull
  public final MafTextView lastNameLabel;

  @NonNull
  public final EdittextValidation emailInput;

  @NonNull
  public final MafTextView noticeLabel;

  @NonNull
  public final MafTextView passwordLabel;

  /**
   * passwordEdit is a PasswordEdittext and is distinct from passwordInput, an EdittextValidation.
   * Keep the two apart when editing.
   */
  @NonNull
  public final PasswordEdittext passwordEdit;

  @NonNull
  public final EdittextValidation passwordInput;

  @NonNull
  public final CheckBox newsletterCheckbox;

  @NonNull
  public final RelativeLayout toolbarContainer;

  @NonNull
  public final MafTextView footerLabel;

  /**
   * The error tip widget, separate from errorLabel, which is a plain text view.
   */
  @NonNull
  public final TipError tipView;

  @NonNull
  public final CheckBox termsCheckbox;

  @NonNull
  public final MafTextView errorLabel;

  /**
   * The backing model for the form, set through setUser.
   */
  protected RegistrationViewModel2 user;

  /**
   * Forty views arrive in an order unrelated to the field declarations. Many share a type: six
   * EdittextValidation, four CheckBox-or-RadioButton pairs and many MafTextView and LinearLayout.
   * Swapping two such arguments still compiles and silently wires the wrong view.
   */
  protected RegistrationFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout formContainer, EdittextValidation emailInput, LinearLayout phoneContainer,
      CheckBox termsCheckbox, ImageView passwordToggle, MafTextView passwordLabel,
      ImageView clearButton, EdittextValidation passwordInput, EdittextValidation confirmInput,
      LinearLayout genderContainer, RadioGroup genderGroup, ShapeableImageView avatarImage,
      MafTextView firstNameLabel, MafTextView lastNameLabel, MafTextView dobLabel,
      MafTextView errorLabel, EdittextValidation nameInput, LinearLayout addressContainer,
      CheckBox newsletterCheckbox, MafTextView helperText, EdittextValidation addressInput,
      RelativeLayout cityContainer, EdittextValidation cityInput, LinearLayout zipContainer,
      PasswordEdittext passwordEdit, IconContainerBinding includedContainer, RadioButton maleRadio,
      RadioButton femaleRadio, RadioButton otherRadio, MafButton submitButton,
      LinearLayout bottomContainer, MafTextView titleLabel, MafTextView subtitleLabel,
      CheckBox rememberCheckbox, FrameLayout progressContainer, RelativeLayout toolbarContainer,
      MafTextView noticeLabel, MafTextView linkLabel, MafTextView footerLabel, TipError tipView) {
    // The base class is initialised before the assignments. Every field is final and set exactly
    // once here, so nothing may read a view field before this point.
    super(_bindingComponent, _root, _localFieldCount);
    this.formContainer = formContainer;
    this.emailInput = emailInput;
    this.phoneContainer = phoneContainer;
    this.termsCheckbox = termsCheckbox;
    this.passwordToggle = passwordToggle;
    this.passwordLabel = passwordLabel;
    this.clearButton = clearButton;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
    this.genderContainer = genderContainer;
    this.genderGroup = genderGroup;
    this.avatarImage = avatarImage;
    this.firstNameLabel = firstNameLabel;
    this.lastNameLabel = lastNameLabel;
    this.dobLabel = dobLabel;
    this.errorLabel = errorLabel;
    this.nameInput = nameInput;
    this.addressContainer = addressContainer;
    this.newsletterCheckbox = newsletterCheckbox;
    this.helperText = helperText;
    this.addressInput = addressInput;
    this.cityContainer = cityContainer;
    this.cityInput = cityInput;
    this.zipContainer = zipContainer;
    this.passwordEdit = passwordEdit;
    this.includedContainer = includedContainer;
    this.maleRadio = maleRadio;
    this.femaleRadio = femaleRadio;
    this.otherRadio = otherRadio;
    this.submitButton = submitButton;
    this.bottomContainer = bottomContainer;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.rememberCheckbox = rememberCheckbox;
    this.progressContainer = progressContainer;
    this.toolbarContainer = toolbarContainer;
    this.noticeLabel = noticeLabel;
    this.linkLabel = linkLabel;
    this.footerLabel = footerLabel;
    this.tipView = tipView;
  }

  /**
   * Null is allowed, as the annotation declares.
   */
  public abstract void setUser(@Nullable RegistrationViewModel2 user);
}
