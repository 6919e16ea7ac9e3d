/*
 * Holds a submit button, a form container and five groups of three views each: text input fields,
 * their TextInputLayout wrappers and labels. A subclass passes all seventeen views in the
 * constructor, and callers read the entered text and set errors or hints through these references.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputFormBinding2 extends ViewDataBinding {
  @NonNull
  public final MafButton submitButton;

  @NonNull
  public final LinearLayout formLayout;

  /**
   * TextInputEditText holds the entered text; any error or hint display goes through a
   * TextInputLayout, not this field.
   */
  @NonNull
  public final TextInputEditText inputOne;

  @NonNull
  public final TextInputEditText inputTwo;

  @NonNull
  public final TextInputEditText inputThree;

  @NonNull
  public final TextInputEditText inputFour;

  @NonNull
  public final TextInputEditText inputFive;

  /**
   * The five layouts share a type, so only the field names tell them apart.
   */
  @NonNull
  public final TextInputLayout inputLayoutOne;

  @NonNull
  public final TextInputLayout inputLayoutTwo;

  @NonNull
  public final TextInputLayout inputLayoutThree;

  @NonNull
  public final TextInputLayout inputLayoutFour;

  @NonNull
  public final TextInputLayout inputLayoutFive;

  @NonNull
  public final MafTextView labelOne;

  @NonNull
  public final MafTextView labelTwo;

  @NonNull
  public final MafTextView labelThree;

  @NonNull
  public final MafTextView labelFour;

  @NonNull
  public final MafTextView labelFive;

  /**
   * Within each group of five the parameters share a type, so swapping two inputs, two layouts or
   * two labels compiles but binds the wrong view; the order here must match the subclass call.
   */
  protected TextInputFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton submitButton, LinearLayout formLayout, TextInputEditText inputOne,
      TextInputEditText inputTwo, TextInputEditText inputThree, TextInputEditText inputFour,
      TextInputEditText inputFive, TextInputLayout inputLayoutOne,
      TextInputLayout inputLayoutTwo, TextInputLayout inputLayoutThree,
      TextInputLayout inputLayoutFour, TextInputLayout inputLayoutFive, MafTextView labelOne,
      MafTextView labelTwo, MafTextView labelThree, MafTextView labelFour,
      MafTextView labelFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.formLayout = formLayout;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.inputThree = inputThree;
    this.inputFour = inputFour;
    this.inputFive = inputFive;
    this.inputLayoutOne = inputLayoutOne;
    this.inputLayoutTwo = inputLayoutTwo;
    this.inputLayoutThree = inputLayoutThree;
    this.inputLayoutFour = inputLayoutFour;
    this.inputLayoutFive = inputLayoutFive;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
  }
}
