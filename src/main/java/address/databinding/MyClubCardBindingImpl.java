/*
 * Binds the club card dialog layout, which has no bound variables. The constructor looks up the
 * views by id once, hands the eight inner views to the parent binding's fields and keeps the root.
 * After that, the rebind cycle only clears the dirty flag. setVariable stores nothing and field
 * changes never trigger a rebind, so the views keep whatever the dialog sets on them.
 */
package address.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.address.R;

/**
 * fendabex_card_dialog_layout with no variables: the dialog sets every view itself.
 */
public class MyClubCardBindingImpl extends FendabexCardDialogLayoutBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids map to slots 1 to 8. Slot 0 holds the root layout, read in the constructor, which is why
    // mapBindings is asked for 9 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_button, 1);
    sViewsWithIds.put(R.id.holder_name_text, 2);
    sViewsWithIds.put(R.id.points_label, 3);
    sViewsWithIds.put(R.id.points_text, 4);
    sViewsWithIds.put(R.id.currency_text, 5);
    sViewsWithIds.put(R.id.barcode_container, 6);
    sViewsWithIds.put(R.id.barcode_image, 7);
    sViewsWithIds.put(R.id.barcode_text, 8);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x1, the only
   * flag this binding uses.
   */
  private long dirtyFlags = -1L;

  public MyClubCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private MyClubCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[6]
        , (AppCompatImageView) bindings[7]
        , (TextView) bindings[8]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's own tag is cleared first; setRootTag then tags the root view with this binding so
    // the binding can be found from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, whose executeBindings only resets the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id, so callers' setVariable calls succeed even though nothing is kept.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind, and it is what makes hasPendingBindings report
      // false afterwards.
      dirtyFlags = 0;
    }
  }
}
