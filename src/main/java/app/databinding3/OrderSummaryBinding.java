/*
 * Holds typed references to the twelve views of one layout: two ConstraintLayouts, an action
 * button, a guideline, two icons, a RelativeLayout, a divider View, a RecyclerView and three text
 * views. There is no inflate method here, so instances come only from a subclass, which passes
 * each view to the protected constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class OrderSummaryBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final MafButton actionButton;
  @NonNull
  public final Guideline guideline;
  @NonNull
  public final ImageView iconLeft;
  @NonNull
  public final ImageView iconRight;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final RelativeLayout bottomRow;
  @NonNull
  public final View divider;
  @NonNull
  public final RecyclerView recyclerList;
  @NonNull
  public final MafTextView titleText;
  @NonNull
  public final MafTextView subtitleText;
  @NonNull
  public final MafTextView footerText;

  /**
   * Parameter order differs from field order: divider is the second parameter but the eighth
   * field, and container and contentLayout are both ConstraintLayout, so swapping them compiles
   * and misplaces both.
   */
  protected OrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, View divider, MafButton actionButton, Guideline guideline,
      ImageView iconLeft, ImageView iconRight, ConstraintLayout contentLayout,
      RelativeLayout bottomRow, RecyclerView recyclerList, MafTextView titleText,
      MafTextView subtitleText, MafTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.actionButton = actionButton;
    this.guideline = guideline;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.contentLayout = contentLayout;
    this.bottomRow = bottomRow;
    this.divider = divider;
    this.recyclerList = recyclerList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
