/*
 * Holds an action button, three text views, two layout containers and two EdittextValidation
 * inputs for a form, plus a FormViewModel variable. A subclass supplies the views in constructor
 * order and implements setViewModel to receive the model; mViewModel keeps that model for the
 * subclass to read while binding.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding3.form.FormViewModel;

import com.jalladex.carrefouruae.landeria.edittext.EdittextValidation;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class EditTextFormBinding extends ViewDataBinding {
  @NonNull
  public final MafButton actionButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MafTextView textOne;

  @NonNull
  public final MafTextView textTwo;

  @NonNull
  public final MafTextView textThree;

  @NonNull
  public final LinearLayout linearTwo;

  @NonNull
  public final EdittextValidation inputFirst;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final EdittextValidation inputSecond;

  /**
   * Protected and not final, so it is null until a subclass stores a model in it, and binding code
   * that reads it must handle null.
   */
  protected FormViewModel mViewModel;

  /**
   * inputFirst and inputSecond share a type, as do the three text views and the two LinearLayouts;
   * swapping any of them compiles but binds the wrong view.
   */
  protected EditTextFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton actionButton, LinearLayout linearLayout, MafTextView textOne, MafTextView textTwo,
      MafTextView textThree, LinearLayout linearTwo, EdittextValidation inputFirst,
      RelativeLayout relativeLayout, EdittextValidation inputSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.linearLayout = linearLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.linearTwo = linearTwo;
    this.inputFirst = inputFirst;
    this.relativeLayout = relativeLayout;
    this.inputSecond = inputSecond;
  }

  /**
   * Accepts null, so an implementation must handle clearing the model as well as setting one.
   */
  public abstract void setViewModel(@Nullable FormViewModel viewModel);
}
