/*
 * Concrete slim banner binding. mapBindings fills a six-slot array, and the constructor casts the
 * slots into SlimBannerItemBinding's fields. It then clears the root's tag, stores this binding on
 * the root and requests one rebind. The binding declares no variables, so setVariable keeps
 * nothing and executeBindings only clears the dirty flag that invalidateAll set.
 */
package app.components.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.components.R;

public class SlimBannerItemBindingImpl extends SlimBannerItemBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * These slot numbers differ from the ones AdBannerBinding uses for the same ids, so each
   * constructor must read its own map. For example, ivBackgroundImage is slot 1 here and becomes
   * backgroundImage, the last argument.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivBackgroundImage, 1);
    sViewsWithIds.put(R.id.banner_image, 2);
    sViewsWithIds.put(R.id.banner_title, 3);
    sViewsWithIds.put(R.id.banner_subtitle, 4);
    sViewsWithIds.put(R.id.ad_image, 5);
  }

  private long mDirtyFlags = -1;

  public SlimBannerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SlimBannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[5]
        , (AppCompatImageView) bindings[2]
        , (MafTextView) bindings[4]
        , (MafTextView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[1]
        );
    this.rootLayout.setTag(null);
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
      // Stays true from construction until executeBindings runs, since the flag is never 0 before
      // then.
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
