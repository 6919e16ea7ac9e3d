/*
 * Exposes typed handles to the views of a search toolbar, including the nested binding of an
 * included title layout, so callers reach them without looking up ids. All fields are final and
 * are set once, by a subclass that passes in the views it has located.
 */
package app.elbelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class FtgHomeSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ftgIvBack;

  @NonNull
  public final AppCompatImageView ftgIvCross;

  @NonNull
  public final SearchView ftgSearchView;

  /**
   * A binding rather than a view: the included title layout keeps its own binding, and its views
   * are reached through this object.
   */
  @NonNull
  public final FtgStoreLabelBinding titleInclude;

  @NonNull
  public final ConstraintLayout ftgToolbarRoot;

  @NonNull
  public final MafTextView ftgTvAtRight;

  @NonNull
  public final MafTextView ftgTvTitle;

  @NonNull
  public final View ftgViewAsSeparator;

  @NonNull
  public final AppCompatImageView ftgViewAtRight;

  /**
   * Parameters are positional. A subclass that swaps two of the same type, such as two of the
   * image views, still compiles but stores the wrong views.
   */
  protected FtgHomeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ftgIvBack, AppCompatImageView ftgIvCross, SearchView ftgSearchView,
      FtgStoreLabelBinding titleInclude, ConstraintLayout ftgToolbarRoot,
      MafTextView ftgTvAtRight, MafTextView ftgTvTitle, View ftgViewAsSeparator, AppCompatImageView ftgViewAtRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ftgIvBack = ftgIvBack;
    this.ftgIvCross = ftgIvCross;
    this.ftgSearchView = ftgSearchView;
    this.titleInclude = titleInclude;
    this.ftgToolbarRoot = ftgToolbarRoot;
    this.ftgTvAtRight = ftgTvAtRight;
    this.ftgTvTitle = ftgTvTitle;
    this.ftgViewAsSeparator = ftgViewAsSeparator;
    this.ftgViewAtRight = ftgViewAtRight;
  }
}
