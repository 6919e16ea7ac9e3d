/*
 * Collects the views of a profile edit form: an app bar and toolbar, and a scrolling form of
 * validated inputs for names, email, phone, birthday and gender. The form also has a gender radio
 * group, a completion progress bar with its texts, many labels and a submit button. No data
 * variables or inflate helper are declared, so a subclass builds it with the views already found,
 * and callers set every value on these fields directly.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.sharedui.LoaderViewBinding;

import com.jalladex.carrefouruae.feature.more.profile.view.activity.view.MafCompletionProgressBar;
import com.jalladex.carrefouruae.landeria.edittext.EdittextValidation;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ProfileEditFormBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView subtitleText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final MafTextView actionText;

  @NonNull
  public final ScrollView formScroll;

  /**
   * The EdittextValidation inputs, genderInput below included, share one type and are stored by
   * position, so their argument order must match the meaning of each field.
   */
  @NonNull
  public final EdittextValidation firstNameInput;

  @NonNull
  public final EdittextValidation lastNameInput;

  @NonNull
  public final EdittextValidation emailInput;

  @NonNull
  public final MafTextView errorText;

  /**
   * Typed as plain View, so only View's methods apply without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EdittextValidation phoneInput;

  @NonNull
  public final MafTextView labelText;

  @NonNull
  public final MafTextView hintText;

  @NonNull
  public final EdittextValidation birthdayInput;

  @NonNull
  public final MafTextView counterText;

  @NonNull
  public final RelativeLayout firstSection;

  @NonNull
  public final RelativeLayout secondSection;

  @NonNull
  public final RelativeLayout thirdSection;

  @NonNull
  public final LinearLayout buttonsRow;

  @NonNull
  public final LinearLayout optionsRow;

  /**
   * genderInput and the genderGroup radio buttons both live in this class, and nothing here keeps
   * them in step; a caller that changes one has to update the other.
   */
  @NonNull
  public final EdittextValidation genderInput;

  /**
   * The completion bar has separate progressText and percentText views, so the numbers shown
   * beside it are set on their own.
   */
  @NonNull
  public final MafCompletionProgressBar completionProgress;

  @NonNull
  public final MafTextView progressText;

  @NonNull
  public final MafTextView percentText;

  @NonNull
  public final MafTextView footerText;

  /**
   * Holds the binding of a nested loader layout rather than a view; the loader's views are reached
   * through this object.
   */
  @NonNull
  public final LoaderViewBinding filterState;

  /**
   * The three radio buttons are used with genderGroup; when they are children of that RadioGroup,
   * checking one unchecks the others.
   */
  @NonNull
  public final RadioButton maleRadio;

  @NonNull
  public final RadioButton femaleRadio;

  @NonNull
  public final RadioButton otherRadio;

  @NonNull
  public final RadioGroup genderGroup;

  /**
   * dateSection, dateLabel and dateValue are separate from birthdayInput, and nothing here ties
   * the date shown in one to the other.
   */
  @NonNull
  public final RelativeLayout dateSection;

  @NonNull
  public final MafTextView dateLabel;

  @NonNull
  public final MafTextView dateValue;

  @NonNull
  public final MafTextView helperText;

  @NonNull
  public final MafTextView noteText;

  @NonNull
  public final MafTextView warningText;

  @NonNull
  public final MafTextView detailText;

  @NonNull
  public final MafTextView summaryText;

  /**
   * extraText through extraText4 are four more text views of the same type, told apart only by
   * their position in the constructor.
   */
  @NonNull
  public final MafTextView extraText;

  @NonNull
  public final MafTextView extraText2;

  @NonNull
  public final MafTextView extraText3;

  @NonNull
  public final MafTextView extraText4;

  /**
   * submitButton and submitLabel are separate views, so changing the label does not change the
   * button's own text.
   */
  @NonNull
  public final MafButton submitButton;

  @NonNull
  public final MafTextView submitLabel;

  /**
   * Fifty arguments, all views except the nested loader binding, are stored in the order the
   * fields are declared. With this many text views of the same type, a misordered call compiles
   * and silently mislabels the fields.
   */
  protected ProfileEditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Toolbar toolbar, LinearLayout formContainer,
      RelativeLayout headerContainer, ImageView logoImage, CoordinatorLayout rootCoordinator,
      MafTextView titleText, MafTextView subtitleText, ImageView closeImage, MafTextView actionText,
      ScrollView formScroll, EdittextValidation firstNameInput, EdittextValidation lastNameInput,
      EdittextValidation emailInput, MafTextView errorText, View divider,
      EdittextValidation phoneInput, MafTextView labelText, MafTextView hintText,
      EdittextValidation birthdayInput, MafTextView counterText, RelativeLayout firstSection,
      RelativeLayout secondSection, RelativeLayout thirdSection, LinearLayout buttonsRow,
      LinearLayout optionsRow, EdittextValidation genderInput,
      MafCompletionProgressBar completionProgress, MafTextView progressText,
      MafTextView percentText, MafTextView footerText, LoaderViewBinding filterState,
      RadioButton maleRadio, RadioButton femaleRadio, RadioButton otherRadio,
      RadioGroup genderGroup, RelativeLayout dateSection, MafTextView dateLabel,
      MafTextView dateValue, MafTextView helperText, MafTextView noteText,
      MafTextView warningText, MafTextView detailText, MafTextView summaryText,
      MafTextView extraText, MafTextView extraText2, MafTextView extraText3,
      MafTextView extraText4, MafButton submitButton, MafTextView submitLabel) {
    // Must run before the field assignments, as Java requires; it hands the root view and the
    // local field count to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.formContainer = formContainer;
    this.headerContainer = headerContainer;
    this.logoImage = logoImage;
    this.rootCoordinator = rootCoordinator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.closeImage = closeImage;
    this.actionText = actionText;
    this.formScroll = formScroll;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.emailInput = emailInput;
    this.errorText = errorText;
    this.divider = divider;
    this.phoneInput = phoneInput;
    this.labelText = labelText;
    this.hintText = hintText;
    this.birthdayInput = birthdayInput;
    this.counterText = counterText;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.buttonsRow = buttonsRow;
    this.optionsRow = optionsRow;
    this.genderInput = genderInput;
    this.completionProgress = completionProgress;
    this.progressText = progressText;
    this.percentText = percentText;
    this.footerText = footerText;
    this.filterState = filterState;
    this.maleRadio = maleRadio;
    this.femaleRadio = femaleRadio;
    this.otherRadio = otherRadio;
    this.genderGroup = genderGroup;
    this.dateSection = dateSection;
    this.dateLabel = dateLabel;
    this.dateValue = dateValue;
    this.helperText = helperText;
    this.noteText = noteText;
    this.warningText = warningText;
    this.detailText = detailText;
    this.summaryText = summaryText;
    this.extraText = extraText;
    this.extraText2 = extraText2;
    this.extraText3 = extraText3;
    this.extraText4 = extraText4;
    this.submitButton = submitButton;
    this.submitLabel = submitLabel;
  }
}
