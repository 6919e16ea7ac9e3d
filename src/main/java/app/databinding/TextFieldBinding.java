package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafEditText;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * The field named constraintLayout holds a LinearLayout; the ConstraintLayout root is rootLayout.
 */
public abstract class TextFieldBinding extends ViewDataBinding {
  public final LinearLayout coloredUnderline;

  public final LinearLayout constraintLayout;

  public final ConstraintLayout rootLayout;

  public final MafEditText editText;

  public final AppCompatImageView editTextHintImage;

  public final LinearLayout leftSection;

  public final LinearLayout textBoxContainer;

  public final MafTextView upperLineLabel;

  public final MafTextView validationTextView;

  /**
   * Parameter order is not slot order. The implementation passes each view positionally, so
   * reordering needs matching edits there.
   */
  protected TextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout coloredUnderline, LinearLayout constraintLayout, ConstraintLayout rootLayout,
      MafEditText editText, AppCompatImageView editTextHintImage, LinearLayout leftSection,
      LinearLayout textBoxContainer, MafTextView upperLineLabel, MafTextView validationTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coloredUnderline = coloredUnderline;
    this.constraintLayout = constraintLayout;
    this.rootLayout = rootLayout;
    this.editText = editText;
    this.editTextHintImage = editTextHintImage;
    this.leftSection = leftSection;
    this.textBoxContainer = textBoxContainer;
    this.upperLineLabel = upperLineLabel;
    this.validationTextView = validationTextView;
  }
}
