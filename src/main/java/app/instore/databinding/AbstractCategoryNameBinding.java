/*
 * Abstract binding holder for the single category-name text view of its layout;
 * CategoryNameBinding supplies that view after mapping the layout.
 */
package app.instore.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class AbstractCategoryNameBinding extends ViewDataBinding {
  public final MafTextView categoryNameView;

  protected AbstractCategoryNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView categoryNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryNameView = categoryNameView;
  }
}
