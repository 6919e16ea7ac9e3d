package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Holds a titled section with its own RecyclerView.
 */
public abstract class ListSectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView sectionList;

  @NonNull
  public final MafTextView sectionTitle;

  /**
   * Both views are fixed at construction because the fields are final.
   */
  protected ListSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView sectionList, MafTextView sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionList = sectionList;
    this.sectionTitle = sectionTitle;
  }
}
