package app.databinding3;

import android.view.View;

import com.jalladex.carrefouruae.data.model.helpcenter.Step;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Shows one Step.
 */
public abstract class HelpCenterStepItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView stepImage;

  @NonNull
  public final MafTextView stepText;

  /**
   * Binding expressions read this field. It stays null until setStep is called.
   */
  @Bindable
  protected Step mStep;

  protected HelpCenterStepItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView stepImage, MafTextView stepText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepImage = stepImage;
    this.stepText = stepText;
  }

  /**
   * Accepts null. Expressions that read the step then see null.
   */
  public abstract void setStep(@Nullable Step step);
}
