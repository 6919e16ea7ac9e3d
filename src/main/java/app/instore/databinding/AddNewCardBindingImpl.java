/*
 * Concrete binding for the add-card layout. The public constructor maps the view tree into a
 * three-slot array, and the private constructor casts those slots into typed fields. The layout
 * binds no variables, so a binding pass only clears the dirty flag.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefour.instore.ui.customview.InStoreAddNewCardView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class AddNewCardBindingImpl extends AddNewCardBinding {

  public AddNewCardBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
    // Slot count 3 covers the root in slot 0 plus the two id-mapped views in sViewsWithIds. No
    // included layouts are passed.
    this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
  }

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the casts in the private constructor: slot 1 becomes cardView
    // and slot 2 becomes addButton.
    sViewsWithIds.put(R.id.cv_addnewcard, 1);
    sViewsWithIds.put(R.id.btn_add_newcard, 2);
  }


  @NonNull
  private final LinearLayout rootLayout;
  /**
   * -1 sets every bit, so the binding counts as dirty from creation; invalidateAll in the
   * constructor then narrows it to 1.
   */
  private long mDirtyFlags = -1L;

  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0L;
    }
  }

  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 1L;
    }

    this.requestRebind();
  }

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable id and reports it as handled, although nothing is stored.
    return true;
  }

  private AddNewCardBindingImpl(@NonNull DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
    super(component, root, 0, (MafTextView) bindings[2], (InStoreAddNewCardView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root layout's tag after mapBindings has read it, then ties this binding to the
    // root view.
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }
}
