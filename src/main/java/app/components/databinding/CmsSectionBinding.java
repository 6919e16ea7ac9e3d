/*
 * Binds an eight-view section layout to CarouselBinding's fields. mapBindings fills an eight-slot
 * array; slots 1 to 7 go to the superclass by cast, and slot 0, the outer RelativeLayout, is kept
 * here. The constructor then stores this binding on the root and calls invalidateAll, which marks
 * one pending rebind. executeBindings clears that flag without touching any view, since nothing is
 * bound.
 */
package app.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.components.R;

import me.relex.circleindicator.CircleIndicator2;

public class CmsSectionBinding extends CarouselBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * The ids take slots 1 to 7. The view with id root is slot 1, a ConstraintLayout, not the outer
   * root in slot 0.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.root, 1);
    sViewsWithIds.put(R.id.spacer, 2);
    sViewsWithIds.put(R.id.cms_icon, 3);
    sViewsWithIds.put(R.id.cms_title_text_view, 4);
    sViewsWithIds.put(R.id.cms_see_all_text_view, 5);
    sViewsWithIds.put(R.id.cms_recycler_view, 6);
    sViewsWithIds.put(R.id.pageIndicatorView, 7);
  }

  private long mDirtyFlags = -1;
  /**
   * Outer RelativeLayout from slot 0, held here because the superclass constructor takes only the
   * inner views.
   */
  private final RelativeLayout rootLayout6;

  public CmsSectionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private CmsSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's order: cms_icon (3), cms_recycler_view (6),
    // cms_see_all_text_view (5), cms_title_text_view (4), pageIndicatorView (7), root (1), spacer
    // (2).
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (RecyclerView) bindings[6]
        , (MafTextView) bindings[5]
        , (MafTextView) bindings[4]
        , (CircleIndicator2) bindings[7]
        , (ConstraintLayout) bindings[1]
        , (View) bindings[2]
        );
    this.rootLayout6 = (RelativeLayout) bindings[0];
    this.rootLayout6.setTag(null);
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
