/*
 * Abstract binding that holds final references to the views of a filter bar layout: a
 * FilterBarView, a container, a title, a list, a quick filter view, a reset text and a divider. It
 * also holds filterContent, a nested IconContainerBinding for an included layout. The protected
 * constructor stores each reference once, and the class declares no variables.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.feature.product.filters.redesign.customView.FilterBarView;
import com.jalladex.carrefouruae.feature.product.filters.redesign.customView.QuickFilterView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class FilterBarBinding extends ViewDataBinding {
  @NonNull
  public final FilterBarView filterBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MafTextView title;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the binding of an included layout rather than a view; its own fields give access to
   * the views inside it.
   */
  @NonNull
  public final IconContainerBinding filterContent;

  @NonNull
  public final QuickFilterView quickFilterView;

  @NonNull
  public final MafTextView resetText;

  @NonNull
  public final View divider;

  protected FilterBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FilterBarView filterBar, LinearLayout container, MafTextView title,
      RecyclerView recyclerView, IconContainerBinding filterContent,
      QuickFilterView quickFilterView, MafTextView resetText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterBar = filterBar;
    this.container = container;
    this.title = title;
    this.recyclerView = recyclerView;
    this.filterContent = filterContent;
    this.quickFilterView = quickFilterView;
    this.resetText = resetText;
    this.divider = divider;
  }
}
