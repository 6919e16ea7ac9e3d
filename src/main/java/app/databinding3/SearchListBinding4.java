package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Title, done button, list and divider of the topic list. All five references are non-null and
 * never reassigned.
 */
public abstract class SearchListBinding4 extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView doneText;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final RelativeLayout container;

  /**
   * Arguments arrive in a different order from the field declarations. doneText and titleText
   * share a type, so swapping them still compiles.
   */
  protected SearchListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView doneText, RecyclerView recyclerList, RelativeLayout container, View divider,
      MafTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneText = doneText;
    this.recyclerList = recyclerList;
    this.container = container;
    this.divider = divider;
    this.titleText = titleText;
  }
}
