/*
 * Maps the onboarding fragment layout: slot 0 is the root FrameLayout and slot 1 the compose view
 * passed to the base. Bit 0x1 marks a new fragment and bit 0x2 a full invalidation.
 * executeBindings clears both without reading the fragment, so setting it never changes a view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.fendemex.R;
import com.jalladex.carrefouruae.fendemex.ui.onboarding.view.fragment.FendeMexOnBoardingFragment;

/**
 * fragment_fendemex_onboarding: a compose view; the fragment variable is held, no expression
 * reads it.
 */
public class FragmentFendemexOnboardingBinding extends OnBoardingBase {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.compose_view, 1);
  }

  @NonNull
  private final FrameLayout rootLayout;

  /**
   * All bits are set at the start; the constructor's invalidateAll then narrows the value to 0x2.
   */
  private long dirtyFlags = -1L;

  public FragmentFendemexOnboardingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentFendemexOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ComposeView) bindings[1]);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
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
    // Returns false for every id, so the fragment cannot be passed through setVariable and must be
    // given with setFragment.
    return false;
  }

  /**
   * Stores the fragment in the base's field, marks bit 0x1 under the lock and asks for a rebind. A
   * null fragment is stored the same way.
   */
  @Override
  public void setFragment(@Nullable FendeMexOnBoardingFragment fragment) {
    this.mFragment = fragment;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
