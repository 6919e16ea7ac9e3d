/*
 * Declares the bag row's seven views as final fields, plus three nullable text properties whose
 * setters are left to subclasses. The protected fields hold the last title, subtitle and action
 * text a subclass stored. The views are filled once, through the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Base binding for the row_draderex layout (the single-use bag row of the basket list): three texts
 * bound from the title, subtitle and action variables, and the bag's views found by id.
 */
public abstract class BagInfoBase extends ViewDataBinding {
  @NonNull
  public final MafTextView btnAddBag;

  @NonNull
  public final AppCompatImageView ivStartchBagInfo;

  @NonNull
  public final MafTextView actionView;

  @NonNull
  public final MafTextView subtitleView;

  @NonNull
  public final MafTextView titleView;

  @NonNull
  public final ComposeView viewAddRemoveButton;

  @NonNull
  public final ConstraintLayout viewDraderex;

  @Bindable
  protected String titleText;

  @Bindable
  protected String subtitleText;

  @Bindable
  protected String actionText;

  protected BagInfoBase(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView btnAddBag, AppCompatImageView ivStartchBagInfo, MafTextView actionView,
      MafTextView subtitleView, MafTextView titleView, ComposeView viewAddRemoveButton,
      ConstraintLayout viewDraderex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddBag = btnAddBag;
    this.ivStartchBagInfo = ivStartchBagInfo;
    this.actionView = actionView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.viewAddRemoveButton = viewAddRemoveButton;
    this.viewDraderex = viewDraderex;
  }

  /**
   * All three setters accept null, so a subclass has to handle a missing text.
   */
  public abstract void setTitleText(@Nullable String titleText);

  public abstract void setSubtitleText(@Nullable String subtitleText);

  public abstract void setActionText(@Nullable String actionText);
}
