/*
 * Abstract data binding for a search result row with title, body and link texts and a bindable
 * search result. setSearchResult, implemented by a concrete subclass, is how a result reaches the
 * layout.
 */
package app.databinding3;

import android.view.View;

import com.jalladex.carrefouruae.data.model.helpcenter.SearchResult;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SearchResultItemBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView titleView;

  @NonNull
  public final MafTextView bodyView;

  @NonNull
  public final MafTextView linkView;

  /**
   * Holds the value the layout's expressions read; protected so the subclass's setter can store
   * it, and it may be null.
   */
  @Bindable
  protected SearchResult mSearchResult;

  protected SearchResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView titleView, MafTextView bodyView, MafTextView linkView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.bodyView = bodyView;
    this.linkView = linkView;
  }

  public abstract void setSearchResult(@Nullable SearchResult searchResult);
}
