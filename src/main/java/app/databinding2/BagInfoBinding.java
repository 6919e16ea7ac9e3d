/*
 * Binds three nullable strings to the title, subtitle and action text views of a bag info layout.
 * Only the views whose value changed are redrawn. Each setter stores its string, sets one bit in
 * dirtyFlags under the object lock and asks for a rebind. executeBindings later reads and clears
 * the bits in one locked step, then masks them to choose which views to write. invalidateAll sets
 * a separate bit that every mask includes, so the first pass after construction writes all three
 * views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.jalladex.carrefouruae.fendemex.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.identity.BR;

public class BagInfoBinding extends BagInfoBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views with no binding expression are mapped from layout id to their slot in the bindings
    // array. Slot 0 is the root, and slots 1 to 3 are located by mapBindings through their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_draderex, 4);
    sViewsWithIds.put(R.id.iv_startchBagInfo, 5);
    sViewsWithIds.put(R.id.btn_addBag, 6);
    sViewsWithIds.put(R.id.view_add_remove_button, 7);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Starts with every bit set. The constructor narrows it to 0x8 through invalidateAll.
   */
  private long dirtyFlags = -1L;

  public BagInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: 0 is the root, 1 to 3 are the bound text views, and 4 to 7 are the views listed
    // in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
  }
  private BagInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MafTextView) bindings[6]
        , (AppCompatImageView) bindings[5]
        , (MafTextView) bindings[3]
        , (MafTextView) bindings[2]
        , (MafTextView) bindings[1]
        , (ComposeView) bindings[7]
        , (ConstraintLayout) bindings[4]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the tags the mapping step read, so they are free again once the views are resolved.
    this.rootLayout.setTag(null);
    this.actionView.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first rebind fills all three text views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending bits with 0x8, which matches all three masks in executeBindings.
        dirtyFlags = 8L;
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
    if (BR.titleText == variableId) {
      setTitleText((String) variable);
    }
    else if (BR.subtitleText == variableId) {
      setSubtitleText((String) variable);
    }
    else if (BR.actionText == variableId) {
      setActionText((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setActionText(@Nullable String ActionText) {
    this.actionText = ActionText;
    synchronized(this) {
      // Bit 0x4 is picked up only by mask 0xc. The action view is the only one rewritten for it,
      // unless 0x8 is also set.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.actionText);
    super.requestRebind();
  }

  @Override
  public void setTitleText(@Nullable String TitleText) {
    this.titleText = TitleText;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.titleText);
    super.requestRebind();
  }

  @Override
  public void setSubtitleText(@Nullable String SubtitleText) {
    this.subtitleText = SubtitleText;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.subtitleText);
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
      // Reading and clearing under one lock means a setter running during this pass keeps its bit
      // for the next pass instead of losing it.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String TitleText = this.titleText;
    String SubtitleText = this.subtitleText;
    String ActionText = this.actionText;
    // Example: after setTitleText alone the flags are 0x1. Then 0x1 & 0x9 is nonzero while 0x1 &
    // 0xa and 0x1 & 0xc are zero, so only titleView is written.
    long dirtyFlagsTitleText = dirtyFlags & 0x9L;
    long dirtyFlagsSubtitleText = dirtyFlags & 0xaL;
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.actionView, ActionText);
    }
    if (dirtyFlagsSubtitleText != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, SubtitleText);
    }
    if (dirtyFlagsTitleText != 0) {
      TextViewBindingAdapter.setText(this.titleView, TitleText);
    }
  }

  /* flag mapping
      flag 0 (0x1L): titleText
      flag 1 (0x2L): subtitleText
      flag 2 (0x4L): actionText
      flag 3 (0x8L): null
    flag mapping end*/
}
