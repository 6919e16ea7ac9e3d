/*
 * Binds the return reasons screen, a FrameLayout root holding one RecyclerView, to two variables:
 * the list of reasons and a ReturnReasonAdapter.ReasonSelectListener. The setters store into
 * fields of ReturnReasonBaseBinding, set bit 0x1 or 0x2, notify observers and request a rebind.
 * executeBindings then passes both current values to bindReturnReasons whenever any bit is set,
 * including the 0x4 invalidation bit. setVariable maps the generic reasons and listener ids onto
 * those setters.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.RecyclerBindings;
import adapters.ReturnReasonAdapter;


import com.teldatec.features.postorder.data.models.returncreation.ReturnReason;

import java.util.List;

public class ReturnReasonsBinding extends ReturnReasonBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id-only views, mapBindings finds both views by their binding tags.
    sViewsWithIds = null;
  }

  private final FrameLayout mboundView0;
  private final RecyclerView mboundView1;

  private long mDirtyFlags = -1L;

  public ReturnReasonsBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: the FrameLayout root at 0 and the RecyclerView at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ReturnReasonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable objects are tracked, so onFieldChange returns false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Bit 0x4 marks a full refresh and is distinct from the reasons bit and the listener
            // bit.
            mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (com.teldatec.identity.BR.reasons == variableId) {
      // The cast checks only that the value is a List, because generic element types are erased at
      // runtime.
      setReasons((List<ReturnReason>) variable);
    }
    else if (com.teldatec.identity.BR.listener == variableId) {
      setListener((ReturnReasonAdapter.ReasonSelectListener) variable);
    }
    else {
      // Unknown ids return false, so the caller can tell the value was not applied.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setReasons(List<ReturnReason> Reasons) {
    this.reasons = Reasons;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.teldatec.identity.BR.reasons);
    super.requestRebind();
  }

  @Override
  public void setListener(ReturnReasonAdapter.ReasonSelectListener Listener) {
    this.listener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.teldatec.identity.BR.listener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    List<ReturnReason> reasons = this.reasons;
    ReturnReasonAdapter.ReasonSelectListener listener = this.listener;

    // Mask 0x7 covers both variables and the invalidation bit. Changing only the listener
    // therefore still rebinds the list with the current reasons, and a null list or null listener
    // is passed through as is.
    if ((dirtyFlags & 0x7L) != 0) {
        RecyclerBindings.bindReturnReasons(this.mboundView1, reasons, listener);
    }
  }
}
