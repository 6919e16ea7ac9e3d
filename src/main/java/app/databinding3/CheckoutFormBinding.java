/*
 * Declares one final reference for each view a subclass pulls out of an inflated form layout.
 * These include text and validation labels, a mobile number field, a radio group with three radio
 * buttons, a checkbox, images, dividers, layout sections and a submit button. Each reference is
 * set exactly once in the constructor and is marked @NonNull, so code that reads it can skip null
 * checks. The class holds no behavior of its own; content, listeners and validation messages are
 * set by subclasses and callers through these references.
 */
package app.databinding3;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.profile.complete.CompleteProfileViewModel;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafEditText;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Base binding for the checkout form layout. It holds the form's views, one included layout
 * binding and a CompleteProfileViewModel field for subclasses.
 */
public abstract class CheckoutFormBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout additionalInfoLayout;

  @NonNull
  public final MafTextView titleText;

  /**
   * Typed as plain View, so only View methods such as visibility changes are available without a
   * cast; dividerSecond is the same.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MafTextView subtitleText;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final LinearLayout linearSecond;

  @NonNull
  public final RadioGroup genderRadioGroup;

  @NonNull
  public final ImageView imageRight;

  /**
   * The four validation labels share MafTextView with most other labels, so only the field name
   * tells which message belongs to which input.
   */
  @NonNull
  public final MafTextView labelDOBValidation;

  @NonNull
  public final MafTextView labelMobileValidation;

  @NonNull
  public final MafTextView labelNationalityValidation;

  @NonNull
  public final MafTextView labelTitleValidation;

  @NonNull
  public final LinearLayout linearThird;

  @NonNull
  public final LinearLayout linearFourth;

  @NonNull
  public final MafEditText mobileEditText;

  @NonNull
  public final MafTextView textOne;

  @NonNull
  public final MafTextView textTwo;

  /**
   * A nested binding for an included layout rather than a View; its own views are reached through
   * this object, and it carries its own binding state.
   */
  @NonNull
  public final IconContainerBinding includedBinding;

  @NonNull
  public final RadioButton radioButtonOne;

  @NonNull
  public final RadioButton radioButtonTwo;

  @NonNull
  public final RadioButton rbMs;

  @NonNull
  public final MafButton submitButton;

  @NonNull
  public final MafTextView labelFive;

  /**
   * The field name keeps its unusual casing, and any code that refers to it must use exactly this
   * spelling.
   */
  @NonNull
  public final RelativeLayout termsandCondition;

  @NonNull
  public final MafTextView labelSix;

  @NonNull
  public final MafTextView labelSeven;

  @NonNull
  public final MafTextView labelEight;

  @NonNull
  public final MafTextView labelNine;

  @NonNull
  public final MafTextView labelTen;

  @NonNull
  public final MafTextView textViewShareCondition;

  @NonNull
  public final MafTextView labelTwelve;

  /**
   * Not final and not set in the constructor, so it is null until a subclass assigns it, and code
   * that reads it must allow for null.
   */
  protected CompleteProfileViewModel viewModel;

  /**
   * Most parameters are MafTextView, LinearLayout, ImageView or RadioButton, so passing two of the
   * same type in swapped positions still compiles but wires each field to the wrong view; callers
   * must follow this exact order, which differs in places from the field order.
   */
  protected CheckoutFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout additionalInfoLayout, MafTextView titleText, View divider, CheckBox checkBox,
      CoordinatorLayout coordinatorLayout, MafTextView subtitleText, ImageView imageLeft,
      View dividerSecond, LinearLayout linearSecond, RadioGroup genderRadioGroup, ImageView imageRight,
      MafTextView labelDOBValidation, MafTextView labelMobileValidation, MafTextView labelNationalityValidation,
      MafTextView labelTitleValidation, LinearLayout linearThird, LinearLayout linearFourth,
      MafEditText mobileEditText, MafTextView textOne, MafTextView textTwo,
      IconContainerBinding includedBinding,
      RadioButton radioButtonOne, RadioButton radioButtonTwo, RadioButton rbMs,
      MafButton submitButton, MafTextView labelFive, RelativeLayout termsandCondition,
      MafTextView labelSix, MafTextView labelSeven, MafTextView labelEight,
      MafTextView labelNine, MafTextView labelTen, MafTextView textViewShareCondition,
      MafTextView labelTwelve) {
    // The base constructor must run first; all 33 assignments that follow depend on the object
    // having been initialized by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalInfoLayout = additionalInfoLayout;
    this.titleText = titleText;
    this.divider = divider;
    this.checkBox = checkBox;
    this.coordinatorLayout = coordinatorLayout;
    this.subtitleText = subtitleText;
    this.imageLeft = imageLeft;
    this.dividerSecond = dividerSecond;
    this.linearSecond = linearSecond;
    this.genderRadioGroup = genderRadioGroup;
    this.imageRight = imageRight;
    this.labelDOBValidation = labelDOBValidation;
    this.labelMobileValidation = labelMobileValidation;
    this.labelNationalityValidation = labelNationalityValidation;
    this.labelTitleValidation = labelTitleValidation;
    this.linearThird = linearThird;
    this.linearFourth = linearFourth;
    this.mobileEditText = mobileEditText;
    this.textOne = textOne;
    this.textTwo = textTwo;
    // Stored like the views, but changes to the included layout go through this binding's own
    // methods and are not applied by this class.
    this.includedBinding = includedBinding;
    this.radioButtonOne = radioButtonOne;
    this.radioButtonTwo = radioButtonTwo;
    this.rbMs = rbMs;
    this.submitButton = submitButton;
    this.labelFive = labelFive;
    this.termsandCondition = termsandCondition;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.textViewShareCondition = textViewShareCondition;
    this.labelTwelve = labelTwelve;
  }
}
