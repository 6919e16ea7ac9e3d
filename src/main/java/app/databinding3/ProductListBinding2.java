/*
 * Holds a product list screen's views: a RecyclerView, a LoadingContentContainer, an empty-state
 * text, an AppBarLayout and a nested ImageTextBinding. There are no bindable variables or
 * factories, so callers drive the content through these fields directly.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.cysanex.base.utils.LoadingContentContainer;
import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ProductListBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LoadingContentContainer loadingContainer;

  @NonNull
  public final MafTextView emptyText;

  /**
   * A nested binding: the header's views are reached through its fields, not through fields of
   * this class.
   */
  @NonNull
  public final ImageTextBinding headerBinding;

  @NonNull
  public final AppBarLayout appBar;

  protected ProductListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, LoadingContentContainer loadingContainer, MafTextView emptyText,
      ImageTextBinding headerBinding, AppBarLayout appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.loadingContainer = loadingContainer;
    this.emptyText = emptyText;
    this.headerBinding = headerBinding;
    this.appBar = appBar;
  }
}
