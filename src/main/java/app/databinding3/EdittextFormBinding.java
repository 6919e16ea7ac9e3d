/*
 * Binds a form layout with a TextInputLayout, an EdittextValidation view, hint and error texts, an
 * icon, a submit button and a container. It adds two bound variables: the input string and a
 * SingleSourceContract. The views are fixed at construction. The variables sit in protected fields
 * that subclasses fill through the abstract setters, so how a change reaches the views depends on
 * those setters.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.edittext.EdittextValidation;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.persistence.data.product.contract.SingleSourceContract;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EdittextFormBinding extends ViewDataBinding {

  @NonNull
  public final MafButton submitButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EdittextValidation edittextValidation;

  @NonNull
  public final MafTextView errorText;

  @NonNull
  public final MafTextView hintText;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Starts null, and setInputValue accepts null too, so code that reads it must handle null.
   */
  protected String inputValue;

  protected SingleSourceContract sourceContract;

  protected EdittextFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton submitButton, ImageView iconImage, LinearLayout linearLayout,
      EdittextValidation edittextValidation, MafTextView errorText,
      MafTextView hintText, TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.iconImage = iconImage;
    this.linearLayout = linearLayout;
    this.edittextValidation = edittextValidation;
    this.errorText = errorText;
    this.hintText = hintText;
    this.inputLayout = inputLayout;
  }

  /**
   * Abstract, so each concrete subclass decides where the value is stored and how it reaches the
   * bound views.
   */
  public abstract void setInputValue(@Nullable String inputValue);

  public abstract void setSourceContract(@Nullable SingleSourceContract sourceContract);
}
