/*
 * Abstract holder pairing a RecyclerView with a show-more view. The constructor stores both in
 * final fields, and RecyclerShowMoreBinding supplies them from its layout.
 */
package app.pdp.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.feature.pdp.presentation.customview.ShowMoreView;

public abstract class ReviewViewBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final ShowMoreView showMore;

  protected ReviewViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ShowMoreView showMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.showMore = showMore;
  }
}
