/*
 * Pairs a RecyclerView with a title text for one layout. Both are stored in final fields after the
 * component, root and local field count are passed to ViewDataBinding, and the class has no
 * variables or setters.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class RecyclerTitleBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MafTextView titleText;

  protected RecyclerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, MafTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
