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

import app.databinding3.checkout.CheckoutViewModel;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafEditText;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Base binding for the checkout form layout. It holds the form's views, one included layout
 * binding and a CheckoutViewModel field for subclasses.
 */
public abstract class CheckoutFormBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearRoot;

  @NonNull
  public final MafTextView titleText;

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
  public final RadioGroup radioGroup;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final MafTextView labelOne;

  @NonNull
  public final MafTextView labelTwo;

  @NonNull
  public final MafTextView labelThree;

  @NonNull
  public final MafTextView labelFour;

  @NonNull
  public final LinearLayout linearThird;

  @NonNull
  public final LinearLayout linearFourth;

  @NonNull
  public final MafEditText editText;

  @NonNull
  public final MafTextView textOne;

  @NonNull
  public final MafTextView textTwo;

  /**
   * This field is the binding of an included layout, not a view. Its own fields give access to the
   * included views.
   */
  @NonNull
  public final RelativeSwipeLoadingBinding includedBinding;

  @NonNull
  public final RadioButton radioButtonOne;

  @NonNull
  public final RadioButton radioButtonTwo;

  @NonNull
  public final RadioButton radioButtonThree;

  @NonNull
  public final MafButton submitButton;

  @NonNull
  public final MafTextView labelFive;

  @NonNull
  public final RelativeLayout relativeLayout;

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
  public final MafTextView labelEleven;

  @NonNull
  public final MafTextView labelTwelve;

  /**
   * Left for subclasses to set and read. It is not assigned anywhere in this class.
   */
  protected CheckoutViewModel mViewModel;

  /**
   * Parameter order is fixed and must match what subclasses pass: views first, then
   * includedBinding between textTwo and radioButtonOne, then the remaining views. Each argument
   * goes into the final field of the same name. Reordering these parameters would silently swap
   * views of the same type.
   */
  protected CheckoutFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearRoot, MafTextView titleText, View divider, CheckBox checkBox,
      CoordinatorLayout coordinatorLayout, MafTextView subtitleText, ImageView imageLeft,
      View dividerSecond, LinearLayout linearSecond, RadioGroup radioGroup, ImageView imageRight,
      MafTextView labelOne, MafTextView labelTwo, MafTextView labelThree,
      MafTextView labelFour, LinearLayout linearThird, LinearLayout linearFourth,
      MafEditText editText, MafTextView textOne, MafTextView textTwo,
      RelativeSwipeLoadingBinding includedBinding,
      RadioButton radioButtonOne, RadioButton radioButtonTwo, RadioButton radioButtonThree,
      MafButton submitButton, MafTextView labelFive, RelativeLayout relativeLayout,
      MafTextView labelSix, MafTextView labelSeven, MafTextView labelEight,
      MafTextView labelNine, MafTextView labelTen, MafTextView labelEleven,
      MafTextView labelTwelve) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearRoot = linearRoot;
    this.titleText = titleText;
    this.divider = divider;
    this.checkBox = checkBox;
    this.coordinatorLayout = coordinatorLayout;
    this.subtitleText = subtitleText;
    this.imageLeft = imageLeft;
    this.dividerSecond = dividerSecond;
    this.linearSecond = linearSecond;
    this.radioGroup = radioGroup;
    this.imageRight = imageRight;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.linearThird = linearThird;
    this.linearFourth = linearFourth;
    this.editText = editText;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.includedBinding = includedBinding;
    this.radioButtonOne = radioButtonOne;
    this.radioButtonTwo = radioButtonTwo;
    this.radioButtonThree = radioButtonThree;
    this.submitButton = submitButton;
    this.labelFive = labelFive;
    this.relativeLayout = relativeLayout;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.labelEleven = labelEleven;
    this.labelTwelve = labelTwelve;
  }
}
