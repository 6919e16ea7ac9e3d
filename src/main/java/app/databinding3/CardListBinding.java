/*
 * Holds final references to the seventeen views of a layout made of two CardViews, a
 * NestedScrollView, a RecyclerView, title, subtitle and footer texts, six AppCompatImageView icons
 * and several containers. The constructor forwards the binding component, root and
 * observable-field count to ViewDataBinding, then stores each view argument in its field. No
 * variables are bindable, so callers write content onto the views directly.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class CardListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final MafTextView footerText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatImageView trailingIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MafTextView subtitleText;

  @NonNull
  public final AppCompatImageView leadingIcon;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final CardView topCard;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final MafTextView titleText;

  /**
   * Arguments are matched by position. Six share the type AppCompatImageView and three share
   * MafTextView, so any reordering within a type still compiles but binds the wrong view. For
   * example, passing the trailing view as leadingIcon makes leadingIcon point at the trailing
   * view. Keep the order in step with the assignments below.
   */
  protected CardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView leadingIcon, CardView topCard, ConstraintLayout rootLayout,
      FrameLayout frameLayout, NestedScrollView scrollView, AppCompatImageView trailingIcon,
      MafTextView titleText, AppCompatImageView actionIcon, LinearLayout linearLayout,
      MafTextView subtitleText, AppCompatImageView closeIcon, AppCompatImageView menuIcon,
      RecyclerView recyclerView, AppCompatImageView arrowIcon, CardView bottomCard, View dividerView,
      MafTextView footerText) {
    // ViewDataBinding's constructor runs before any field here is assigned, so during that call
    // every view field is still null.
    super(_bindingComponent, _root, _localFieldCount);
    this.leadingIcon = leadingIcon;
    this.topCard = topCard;
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.scrollView = scrollView;
    this.trailingIcon = trailingIcon;
    this.titleText = titleText;
    this.actionIcon = actionIcon;
    this.linearLayout = linearLayout;
    this.subtitleText = subtitleText;
    this.closeIcon = closeIcon;
    this.menuIcon = menuIcon;
    this.recyclerView = recyclerView;
    this.arrowIcon = arrowIcon;
    this.bottomCard = bottomCard;
    this.dividerView = dividerView;
    this.footerText = footerText;
  }
}
