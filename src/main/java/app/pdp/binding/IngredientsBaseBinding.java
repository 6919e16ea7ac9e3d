/*
 * Abstract holder for the ingredients layout. Unlike the plain view holders, its ingredients field
 * is a whole child binding for the nutrition section, stored beside a RecyclerView.
 */
package app.pdp.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class IngredientsBaseBinding extends ViewDataBinding {
  public final NutritionBaseBinding ingredients;

  public final RecyclerView recyclerView;

  protected IngredientsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NutritionBaseBinding ingredients, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ingredients = ingredients;
    this.recyclerView = recyclerView;
  }
}
