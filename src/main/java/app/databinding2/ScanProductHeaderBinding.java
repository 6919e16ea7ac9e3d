/*
 * Fills the scan header's grand total text from a count string and an amount string. Each setter
 * stores its value, sets its own bit and requests a rebind. executeBindings reads and clears the
 * bits under the object lock. If any of the three bits is set, it formats both current values into
 * one string resource and writes the result to tvGrandTotal.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.jalladex.carrefouruae.fendemex.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.identity.BR;

public class ScanProductHeaderBinding extends ScanProductHeaderBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the label is found by id, in slot 2. tvGrandTotal in slot 1 carries a binding
    // expression and is located by its tag.
    sViewsWithIds.put(R.id.tv_lbl_total, 2);
  }

  // views
  @NonNull
  private final MafTextView tvGrandTotal;

  /**
   * All bits set at first; the constructor replaces this with 0x4.
   */
  private long dirtyFlags = -1L;

  public ScanProductHeaderBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
  }
  private ScanProductHeaderBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MafTextView) bindings[2]
        , (LinearLayout) bindings[0]
        );
    this.tvGrandTotal = (MafTextView) bindings[1];
    // Clears the mapping tags once both views are resolved.
    this.tvGrandTotal.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is covered by mask 0x7, so the first pass always formats the text even if neither
        // value was set.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only totalCount and totalAmount are accepted; any other id returns false without changing
    // state.
    if (BR.totalCount == variableId) {
      setTotalCount((String) variable);
    }
    else if (BR.totalAmount == variableId) {
      setTotalAmount((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setTotalCount(@Nullable String totalCount) {
    this.mTotalCount = totalCount;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.totalCount);
    super.requestRebind();
  }

  public void setTotalAmount(@Nullable String totalAmount) {
    this.mTotalAmount = totalAmount;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.totalAmount);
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String totalCount = this.mTotalCount;
    String totalAmount = this.mTotalAmount;
    String tvGrandTotalJavaLangStringResourcesGetStringScanGoGrandTotalFormatterTotalCountTotalAmount = null;
    // Example: setTotalAmount alone leaves the flags at 0x2, and 0x2 & 0x7 is nonzero. The text is
    // then rebuilt with the current count as well, so a change to either value reformats both.
    long dirtyFlagsAll = dirtyFlags & 0x7L;
    if (dirtyFlagsAll != 0) {

      // Passes count first and amount second to scan_go_grand_total_formatter, forwarding each
      // value unchanged even when null.
      tvGrandTotalJavaLangStringResourcesGetStringScanGoGrandTotalFormatterTotalCountTotalAmount = tvGrandTotal.getResources().getString(R.string.scan_go_grand_total_formatter, totalCount, totalAmount);
    }
    if (dirtyFlagsAll != 0) {
      TextViewBindingAdapter.setText(this.tvGrandTotal, tvGrandTotalJavaLangStringResourcesGetStringScanGoGrandTotalFormatterTotalCountTotalAmount);
    }
  }

  /* flag mapping
      flag 0 (0x1L): totalCount
      flag 1 (0x2L): totalAmount
      flag 2 (0x4L): null
    flag mapping end*/
}
