package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Base binding for a title and two labels with a button and image, laid out against a Guideline.
 */
public abstract class GuidelineBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafButton actionButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MafTextView labelOne;

  @NonNull
  public final MafTextView labelTwo;

  @NonNull
  public final Guideline guideline;

  /**
   * mTitle and mSubtitle are written only through the setters below, and either may be null.
   */
  protected String mTitle;

  protected String mSubtitle;

  /**
   * labelOne and labelTwo share a type, so their order must be kept.
   */
  protected GuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView titleText, MafButton actionButton, ImageView imageView,
      LinearLayout linearLayout, MafTextView labelOne, MafTextView labelTwo, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.guideline = guideline;
  }

  /**
   * Accepts null. Subclasses decide how a null title is shown.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);
}
