/*
 * Binds the fragment_more layout: a scrolling content area with menu, shortcut and service
 * RecyclerViews, a profile card and a banner card, a shimmer placeholder, a ComposeView and
 * several text views. The three-argument inflate supplies the default DataBindingComponent and
 * delegates to the four-argument form. That form inflates R.layout.fragment_more through
 * ViewDataBinding.inflateInternal and returns the result typed as this class. The protected
 * constructor stores the inflated views in final fields after ViewDataBinding keeps the component,
 * root and local field count. There are no bindable variables, so screen state is pushed into the
 * views directly.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class MoreFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final MafTextView versionText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final CardView profileCard;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final CardView bannerCard;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView shortcutList;

  @NonNull
  public final RecyclerView serviceList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView subtitleText;

  @NonNull
  public final MafTextView footerText;

  @NonNull
  public final MafTextView loginText;

  @NonNull
  public final MafTextView logoutText;

  @NonNull
  public final MafTextView helpText;

  /**
   * Nineteen view arguments are assigned by position. Three RecyclerViews, two CardViews, two
   * AppCompatImageViews and seven MafTextViews share types, so a reorder still compiles but binds
   * the wrong views.
   */
  protected MoreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView menuList, MafTextView versionText, ConstraintLayout rootLayout,
      ComposeView composeView, ShimmerFrameLayout shimmerLayout, AppCompatImageView avatarImage,
      CardView profileCard, AppCompatImageView arrowImage, CardView bannerCard,
      LinearLayout contentLayout, RecyclerView shortcutList, RecyclerView serviceList,
      NestedScrollView scrollView, MafTextView titleText, MafTextView subtitleText,
      MafTextView footerText, MafTextView loginText, MafTextView logoutText, MafTextView helpText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuList = menuList;
    this.versionText = versionText;
    this.rootLayout = rootLayout;
    this.composeView = composeView;
    this.shimmerLayout = shimmerLayout;
    this.avatarImage = avatarImage;
    this.profileCard = profileCard;
    this.arrowImage = arrowImage;
    this.bannerCard = bannerCard;
    this.contentLayout = contentLayout;
    this.shortcutList = shortcutList;
    this.serviceList = serviceList;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.loginText = loginText;
    this.logoutText = logoutText;
    this.helpText = helpText;
  }

  /**
   * For a fragment's view, attachToParent is normally false, because the fragment framework adds
   * the returned root to the container itself.
   */
  @NonNull
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the registered default component, which may be null, to the overload below.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. It lets a caller supply an explicit binding component, and null is accepted
   * for it.
   */
  @NonNull
  @Deprecated
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The result is cast to MoreFragmentBinding, so R.layout.fragment_more must be the layout
    // bound to this class.
    return ViewDataBinding.<MoreFragmentBinding>inflateInternal(inflater, R.layout.fragment_more,
      parent, attachToParent, component);
  }
}
