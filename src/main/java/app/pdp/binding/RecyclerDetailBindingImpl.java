/*
 * Wraps the warranty upsell sheet: it finds the root and five child views by resource id and gives
 * them to the base class. The base constructor's parameter order differs from the slot order, so
 * each slot is routed explicitly. With no variables, the dirty flag is all the state, and a
 * binding pass only resets it.
 */
package app.pdp.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.feature.pdp.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * The warranty upsell sheet (layout_upselling_extended_warranty): its title, the confirm and clear
 * texts, the plans' list and a divider. It has no includes and no variables.
 */
public class RecyclerDetailBindingImpl extends RecyclerDetailBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives each view id a slot. For instance, R.id.recyclerView gets slot 3 and R.id.action gets
   * slot 5.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.subtitle, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.action, 5);
  }

  @NonNull
  private final LinearLayout mRootLayout;

  private long mDirtyFlags = -1L;

  public RecyclerDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The six slots are the root plus the five id-mapped views; with null includes, no nested
    // binding is created.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private RecyclerDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // This is not slot order: the RecyclerView from slot 3 goes first, then the texts in slots 1,
    // 2 and 5, then the divider in slot 4 as a plain View. Reordering these arguments would hand a
    // view to the wrong base field.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[3]
        , (MafTextView) bindings[1]
        , (MafTextView) bindings[2]
        , (MafTextView) bindings[5]
        , (View) bindings[4]
    );
    this.mRootLayout = (LinearLayout) bindings[0];
    // Only the root tag is reset, since the children were located by id.
    this.mRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Returns true until executeBindings has run at least once after the last invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No views depend on data, so the pass just clears the flag.
      mDirtyFlags = 0;
    }
  }
}
