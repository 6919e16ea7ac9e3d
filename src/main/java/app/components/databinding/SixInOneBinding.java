/*
 * Binds a four-view layout to SixInOneRecyclerBinding. The constructor maps title_text,
 * subtitle_text and iv_six_in_one to slots 1 to 3 beside the root in slot 0. It passes them to the
 * superclass in its parameter order, then stores this binding on the root and schedules one
 * rebind. No variables are declared, so the dirty flag is the binding's only state.
 */
package app.components.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.components.R;

public class SixInOneBinding extends SixInOneRecyclerBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.subtitle_text, 2);
    sViewsWithIds.put(R.id.iv_six_in_one, 3);
  }

  private long mDirtyFlags = -1;

  public SixInOneBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SixInOneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order is image (slot 3), root (slot 0), subtitle (slot 2), title (slot 1). Both text
    // views share a type, so swapping slots 1 and 2 would still compile but bind the wrong view.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (MafTextView) bindings[2]
        , (MafTextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
