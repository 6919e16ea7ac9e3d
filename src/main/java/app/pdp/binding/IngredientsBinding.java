/*
 * Binds the ingredients layout, which includes the nutrition and lifestyle layout as a child
 * binding. The constructor wires the child in, and invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to it, so parent and child rebind together.
 * Bit 0x2 marks a full invalidation and bit 0x1 marks a lifestyle change reported by the child. A
 * bind pass clears both bits and then runs the child's pending bindings.
 */
package app.pdp.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.feature.pdp.R;

import com.teldatec.identity.BR;

public class IngredientsBinding extends IngredientsBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Declares that the root in slot 0 contains the include tagged
    // layout_product_nutrition_lifestyle. Its binding object, not a view, goes into slot 1, so the
    // 3 here matches the array size given to mapBindings.
    sIncludes.setIncludes(0, 
        new String[] {"layout_product_nutrition_lifestyle"},
        new int[] {1},
        new int[] {R.layout.layout_product_nutrition_lifestyle});
  }
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rvIngredients, 2);
  }
  // views
  private final LinearLayoutCompat rootLayout;


  public IngredientsBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private IngredientsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field: field 0 is the included binding, which onFieldChange matches by
    // that id.
    super(bindingComponent, root, 1
        , (NutritionBaseBinding) bindings[1]
        , (RecyclerView) bindings[2]
        );
    // Makes this binding the container of the child, so the child's rebind requests are routed
    // through this binding.
    setContainedBinding(this.ingredients);
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    ingredients.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as pending for the parent, even when the parent's own flags
    // are 0.
    if (ingredients.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      return true;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    ingredients.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onLifestyleChanged((NutritionBaseBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Sets bit 0x1 only for BR.lifestyle and returns true, so the change triggers a rebind. Any
   * other field id returns false and leaves the flags alone.
   */
  private boolean onLifestyleChanged(NutritionBaseBinding Lifestyle, int fieldId) {
    switch (fieldId) {
      case BR.lifestyle :
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    // Runs the child's pending bindings in this same pass, after the parent's flags have been
    // cleared.
    executeBindingsOn(ingredients);
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
