/*
 * Wraps an inflated card layout whose root is a CardView and whose only tracked child is the
 * banner image, with no bindable variables. The public constructor collects the views into an
 * array and the private one hands them to the base class. invalidateAll marks the single rebind
 * bit, so hasPendingBindings reports true until executeBindings clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

public class BannerCardBinding2 extends BannerCardBindingBase {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    INCLUDES = null;
    VIEWS_WITH_IDS = new SparseIntArray();
    // Slot 1 of the bindings array receives the banner image; slot 0 is the root.
    VIEWS_WITH_IDS.put(R.id.banner_image, 1);
  }

  // views
  @NonNull
  private final CardView container;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to bit 0x1.
   */
  private long dirtyFlags = -1L;
  public BannerCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
  }
  private BannerCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        );
    this.container = (CardView) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view depends on data here, so a rebind only clears the pending flag.
      this.dirtyFlags = 0;
    }
  }
}
