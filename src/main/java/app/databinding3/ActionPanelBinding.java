/*
 * Holds typed references to the views of one action-panel layout, so callers reach them without
 * findViewById lookups. The constructor first forwards the binding component, root view and local
 * field count to ViewDataBinding, then stores each view argument in its matching final field. No
 * inflate helper is declared here, so an instance can only come from a concrete subclass that
 * calls the protected constructor. There are no bindable variables, so every change to the panel
 * goes through these view fields directly.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Abstract, so the wiring of views to fields is done by a subclass; each public field is final and
 * is assigned exactly once, in the constructor.
 */
public abstract class ActionPanelBinding extends ViewDataBinding {
  @NonNull
  public final MafButton primaryButton;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView subtitleText;

  @NonNull
  public final MafTextView descriptionText;

  @NonNull
  public final MafButton cancelButton;

  @NonNull
  public final MafButton confirmButton;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ScrollView bodyScroll;

  @NonNull
  public final MafButton retryButton;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final MafTextView captionText;

  @NonNull
  public final MafTextView linkText;

  @NonNull
  public final MafTextView hintText;

  /**
   * Arguments are matched to fields by position only. Six are MafTextViews, four are MafButtons
   * and two are AppCompatImageViews, so swapping two of the same type still compiles but binds the
   * wrong view.
   */
  protected ActionPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton primaryButton, MafTextView titleText, MafTextView subtitleText,
      MafTextView descriptionText, MafButton cancelButton, MafButton confirmButton,
      AppCompatImageView closeImage, AppCompatImageView iconImage, ImageView logoImage,
      View dividerView, LinearLayout buttonLayout, ScrollView bodyScroll, MafButton retryButton,
      LinearLayout footerLayout, RelativeLayout headerLayout, MafTextView captionText,
      MafTextView linkText, MafTextView hintText) {
    // Must run first: ViewDataBinding records the component, the root view and the local field
    // count before any field of this class is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.closeImage = closeImage;
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.dividerView = dividerView;
    this.buttonLayout = buttonLayout;
    this.bodyScroll = bodyScroll;
    this.retryButton = retryButton;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.captionText = captionText;
    this.linkText = linkText;
    this.hintText = hintText;
  }
}
