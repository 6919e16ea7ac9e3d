/*
 * Maps the club card layout's root scroll view and three id-matched views into the panel binding's
 * constructor. After that it keeps only a one-bit dirty flag, since no variable drives any view.
 * The constructor fills the slots, clears the root's layout tag, registers itself on the root and
 * schedules a first pass. Each later pass just clears the flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * activity_link_my_club_card with no variables: LinkMyClubCardActivity sets every view itself. The layout holds
 * the three panel views the activity uses (the share panel, the card buttons, the link text); the other fields
 * stay null.
 */
public class MyClubCardBinding extends ActionPanelBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The value is the slot index in the array that mapBindings returns; the id-matched views take
    // 1 to 3 because slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider_view, 1);
    sViewsWithIds.put(R.id.button_layout, 2);
    sViewsWithIds.put(R.id.link_text, 3);
  }

  @NonNull
  private final ScrollView mboundView0;

  private long mDirtyFlags = -1L;

  public MyClubCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three ids above. A slot whose view is not found stays null in
    // the returned array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MyClubCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , null, null, null, null, null, null, null, null, null
        , (View) bindings[1]
        , (LinearLayout) bindings[2]
        , null, null, null, null, null
        , (MafTextView) bindings[3]
        , null
        );
    this.mboundView0 = (ScrollView) bindings[0];
    // Clears the tag the layout gave the root, which mapBindings used to place it in slot 0;
    // setRootTag then stores this binding on the root instead.
    this.mboundView0.setTag(null);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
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
