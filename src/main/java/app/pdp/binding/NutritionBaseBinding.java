package app.pdp.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Declares no views; IngredientsBinding holds one as its included child binding.
 */
public abstract class NutritionBaseBinding extends ViewDataBinding {
  protected NutritionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
