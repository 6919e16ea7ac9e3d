package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Heading, list, divider and footer of a search list. All five references are non-null and never
 * reassigned.
 */
public abstract class SearchListBinding4 extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final MafTextView footerText;

  @NonNull
  public final MafTextView headingText;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final RelativeLayout container;

  /**
   * Arguments arrive in a different order from the field declarations. headingText and footerText
   * share a type, so swapping them still compiles.
   */
  protected SearchListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView headingText, RecyclerView recyclerList, RelativeLayout container, View divider,
      MafTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headingText = headingText;
    this.recyclerList = recyclerList;
    this.container = container;
    this.divider = divider;
    this.footerText = footerText;
  }
}
