/*
 * Shows one of two views depending on a nullable Boolean expanded: true shows the topView field
 * and hides linearContainer, while false or null does the reverse. setExpanded, also reached
 * through setVariable, stores the value, sets dirty bit 0x1, notifies observers and requests a
 * rebind. executeBindings copies and clears the flags under a lock, then applies both visibilities
 * whenever bit 0x1 or 0x2 is set. The view with id top_view, in slot 3, goes to the base class and
 * is not the topView field in slot 2.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.style.R;

import com.teldatec.identity.BR;

public class ToggleVisibilityBinding extends ExpandableBase {
  /**
   * No included layouts, so mapBindings gets null here.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts =
          null;
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.top_view, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final LinearLayoutCompat linearContainer;
  @NonNull
  private final View topView;

  // General variable setters


  @Override
  public void setExpanded(@Nullable Boolean expanded) {
      // The value is stored before the dirty bit is set so the rebind reads the new value.
      this.expanded = expanded;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.expandedId);
      super.requestRebind();
  }


  public ToggleVisibilityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: root, linearContainer, topView and the view with id top_view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }
  private ToggleVisibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, which is why onFieldChange handles no case.
    super(bindingComponent, root, 0
      , (android.view.View) bindings[3]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.linearContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
    this.linearContainer.setTag(null);
    this.topView = (android.view.View) bindings[2];
    this.topView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone passes the 0x3 mask in executeBindings, so both visibilities are reapplied.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        // A non-Boolean value for this id throws ClassCastException; other ids return false and
        // change nothing.
        if (BR.expandedId == variableId) {
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing under the lock lets a change made during binding set new bits and
        // trigger another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Boolean expanded = this.expanded;
    int viewVISIBLEViewGONE = 0;
    int viewGONEViewVISIBLE = 0;

    if ((dirtyFlags & 0x3L) != 0) {
    // read ExpandableBase.expanded
    boolean expandedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(expanded);
        if((dirtyFlags & 0x3L) != 0) {
            if(expandedBoolean) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }
        // For true: topView VISIBLE and linearContainer GONE; for false or null: topView GONE and
        // linearContainer VISIBLE.
        if(expandedBoolean) {
            viewVISIBLEViewGONE = View.VISIBLE;
        } else {
            viewVISIBLEViewGONE = View.GONE;
        }
        if(expandedBoolean) {
            viewGONEViewVISIBLE = View.GONE;
        } else {
            viewGONEViewVISIBLE = View.VISIBLE;
        }
    }
    // The initial all-ones mDirtyFlags makes sure the first pass applies these.
    if ((dirtyFlags & 0x3L) != 0) {
        this.linearContainer.setVisibility(viewGONEViewVISIBLE);
        this.topView.setVisibility(viewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): expanded
      flag 1 (0x2L): null
      flag mapping end*/
}
