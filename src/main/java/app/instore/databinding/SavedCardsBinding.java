/*
 * Binds a saved-cards layout: a RelativeLayout root holding a RecyclerView and an included
 * row_savedcard_list layout typed as QuantityItemBinding. It has no variables of its own; its
 * dirty flags only record a full invalidation or a rowChanged property change from the included
 * binding. Each rebind just runs the included binding. The constructor maps the view tree once
 * with mapBindings, clears tags, links the included binding and requests the first bind.
 */
package app.instore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.jalladex.carrefour.instore.style.R;

import com.teldatec.identity.BR;

public class SavedCardsBinding extends ItemListBase {
  /**
   * Sized for the three binding slots: 0 the root, 1 the included layout, 2 the RecyclerView;
   * setIncludes places row_savedcard_list under slot 0 into slot 1.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts savedCardsIncludes =
          new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
  private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
  static {
    savedCardsIncludes.setIncludes(0, 
        new String[] {"row_savedcard_list"},
        new int[] {1},
        new int[] {R.layout.row_savedcard_list});
    viewIdMap.put(R.id.rv_savedcard, 2);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner so its observation follows this lifecycle.
    itemBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  public SavedCardsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, savedCardsIncludes, viewIdMap));
  }
  private SavedCardsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the count of observed local fields, matching the single case 0 in onFieldChange.
    super(bindingComponent, root, 1
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (app.instore.databinding.QuantityItemBinding) bindings[1]
      );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Makes the included binding's rebind requests go through this binding.
    setContainedBinding(this.itemBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full rebind; the include is invalidated as well so both bind again.
        mDirtyFlags = 0x2L;
    }
    itemBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding also counts as pending here.
    if (itemBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onRowChanged((app.instore.databinding.QuantityItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onRowChanged(app.instore.databinding.QuantityItemBinding RowChanged, int fieldId) {
    // Only BR.rowChangedId sets a dirty bit; any other property returns false and causes no
    // rebind.
    if (fieldId == BR.rowChangedId) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing is all this binding needs, since it binds no values itself.
        mDirtyFlags = 0;
    }
    androidx.databinding.ViewDataBinding.executeBindingsOn(itemBinding);
    // We don't need to executePendingBindings ourselves.  The Binding of Binding will do it.
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): rowChanged
      flag 1 (0x2L): null
      flag mapping end*/
}
