/*
 * Holds a small form made of a submit button, an image, a text input with its TextInputLayout and
 * an error text. It also has two bindable values, a ProductContract and a NotifyMeListener. No
 * setters are declared here, so only a subclass assigns them.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import listeners.NotifyMeListener;

public abstract class TextInputFormBinding extends ViewDataBinding {
  @NonNull
  public final MafButton submitButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout formLayout;

  /**
   * inputEdit and inputLayout are the Material edit text and its layout type; errorText is a
   * separate view from the error line that TextInputLayout can show itself.
   */
  @NonNull
  public final TextInputEditText inputEdit;

  @NonNull
  public final MafTextView errorText;

  @NonNull
  public final TextInputLayout inputLayout;

  @Bindable
  protected ProductContract productContract;

  /**
   * Named as state but typed as a listener, and null until the subclass sets it.
   */
  @Bindable
  protected NotifyMeListener viewModelState;

  protected TextInputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton submitButton, ImageView logoImage, ConstraintLayout formLayout,
      TextInputEditText inputEdit, MafTextView errorText, TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.logoImage = logoImage;
    this.formLayout = formLayout;
    this.inputEdit = inputEdit;
    this.errorText = errorText;
    this.inputLayout = inputLayout;
  }
}
