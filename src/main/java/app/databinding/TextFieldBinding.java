/*
 * Holds final references to the nine views of a labelled text field. These are the root
 * ConstraintLayout, the edit text with its hint image, the container and left-section layouts, a
 * coloured underline, and the label and validation texts. A subclass looks the views up, and the
 * constructor forwards the binding component, root and field count to ViewDataBinding before
 * storing them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafEditText;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class TextFieldBinding extends ViewDataBinding {
  public final LinearLayout coloredUnderline;

  /**
   * This field is typed as a LinearLayout; the ConstraintLayout in this binding is rootLayout.
   */
  public final LinearLayout constraintLayout;

  public final ConstraintLayout rootLayout;

  public final MafEditText edittext;

  public final AppCompatImageView edittextHintImage;

  public final LinearLayout leftSection;

  public final LinearLayout textBoxContainer;

  public final MafTextView upperLineLabelTextView;

  public final MafTextView validationTextView;

  protected TextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout coloredUnderline, LinearLayout constraintLayout, ConstraintLayout rootLayout,
      MafEditText edittext, AppCompatImageView edittextHintImage, LinearLayout leftSection,
      LinearLayout textBoxContainer, MafTextView upperLineLabelTextView, MafTextView validationTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coloredUnderline = coloredUnderline;
    this.constraintLayout = constraintLayout;
    this.rootLayout = rootLayout;
    this.edittext = edittext;
    this.edittextHintImage = edittextHintImage;
    this.leftSection = leftSection;
    this.textBoxContainer = textBoxContainer;
    this.upperLineLabelTextView = upperLineLabelTextView;
    this.validationTextView = validationTextView;
  }
}
