/*
 * Concrete binding for the brand item layout. The constructor collects a two-slot view array,
 * passes the image in slot 1 to BrandItemBinding, keeps the CardView root from slot 0 itself and
 * schedules one rebind. With no variables or expressions, the remaining methods only set and clear
 * the dirty flag.
 */
package app.components.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.jalladex.components.R;

public class BrandItemBindingImpl extends BrandItemBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.brandsImage, 1);
  }

  private long mDirtyFlags = -1;
  /**
   * Slot 0 of the mapped array, the root card; the superclass has no public field for it.
   */
  private final CardView rootCard;

  public BrandItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private BrandItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        );
    this.rootCard = (CardView) bindings[0];
    // Clears the tag that mapBindings read on the root. setRootTag then stores this binding on the
    // root view so it can be looked up from the view.
    this.rootCard.setTag(null);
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
