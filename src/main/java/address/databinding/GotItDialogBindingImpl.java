/*
 * Maps the dialog layout into its four named views and a root CardView, then runs an empty bind
 * cycle. There are no variables or observed values, so invalidating only sets one dirty bit, and
 * executeBindings clears it without touching any view.
 */
package address.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.address.R;

public class GotItDialogBindingImpl extends GotItDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Assigns slots 1–4 by id. Slot 0 is the root CardView, which mapBindings finds through its tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.message, 2);
    sViewsWithIds.put(R.id.btn_got_it, 3);
    sViewsWithIds.put(R.id.button_text, 4);
  }
  // views
  @NonNull
  private final CardView mboundView0;

  public GotItDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private GotItDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed. The container is slot 3, the btn_got_it
    // view; the texts are slots 1 (title), 2 (message) and 4 (button text).
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[3]
        , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
        , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
        , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
        );
    // The root is kept privately; only its lookup tag is cleared.
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag. It keeps hasPendingBindings true until the scheduled pass clears
      // it.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
