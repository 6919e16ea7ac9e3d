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
 * Base binding for a title, subtitle and description with a button and image, laid out against a
 * Guideline.
 */
public abstract class GuidelineBinding extends ViewDataBinding {
  /**
   * Keeps references to a text block, a button, an image, a container and a Guideline, plus two
   * String variables for the title and subtitle. A subclass supplies the views, implements both
   * setters and reads mTitle and mSubtitle when it binds; until then both values are null.
   */
  @NonNull
  public final MafTextView descriptionText;

  @NonNull
  public final MafButton actionButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MafTextView subtitleText;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final Guideline guideline;

  /**
   * Backing value for setTitle. It is null until a subclass's setter stores a value, and the
   * setter may also store null.
   */
  protected String mTitle;

  /**
   * Backing value for setSubtitle, with the same null rules as mTitle.
   */
  protected String mSubtitle;

  /**
   * subtitleText and titleText share a type, so their order must be kept.
   */
  protected GuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView descriptionText, MafButton actionButton, ImageView imageView,
      LinearLayout linearLayout, MafTextView subtitleText, MafTextView titleText, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.guideline = guideline;
  }

  /**
   * Implementations receive possibly null text and decide how the bound view shows it.
   */
  public abstract void setTitle(@Nullable String title);

  /**
   * Same contract as setTitle, applied to the subtitle variable.
   */
  public abstract void setSubtitle(@Nullable String subtitle);
}
