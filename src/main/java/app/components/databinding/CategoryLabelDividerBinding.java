/*
 * Exposes the label text view and the divider view as public final fields; a concrete subclass
 * casts them from its mapped views and passes them, with the component, root and observed-field
 * count, to this constructor.
 */
package app.components.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * A category label above a divider.
 */
public abstract class CategoryLabelDividerBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView categoryLabel;

  @NonNull
  public final View divider;

  protected CategoryLabelDividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView categoryLabel,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryLabel = categoryLabel;
    this.divider = divider;
  }
}
