/*
 * Builds the concrete payment-method binding. mapBindings fills it from the view tree and creates
 * the toolbar as a child binding through the includes table. invalidateAll, setLifecycleOwner and
 * executeBindings act on this binding's own state and then on toolbarInclude, so a rebind of the
 * dialog also rebinds the toolbar. hasPendingBindings asks the toolbar only when the dialog's own
 * flags are clear. No variables are stored and no fields are observed.
 */
package app.titanium.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.titaniumfeatures.R;

/**
 * Binding with a LinearLayout root in slot 0, the included toolbar in slot 1 and the two tagged
 * views (card rows' container, add-new-card row) in slots 2 and 3.
 */
public class ChoosePaymentMethodDialogBindingImpl extends ChoosePaymentMethodDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  /**
   * With no id table, mapBindings finds the two tagged views by their binding tags, which the
   * constructor then clears.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds = null;

  static {
    // Four slots in total. setIncludes(0, ...) means the view in slot 0, the root, contains one
    // include from toolbar_promotions_pdf_list whose binding goes to slot 1.
    includes = new ViewDataBinding.IncludedLayouts(4);
    includes.setIncludes(0, new String[] {"toolbar_promotions_pdf_list"}, new int[] {1},
        new int[] {R.layout.toolbar_promotions_pdf_list});
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts as -1, every bit set, until the constructor's invalidateAll sets 0x2.
   */
  private long dirtyFlags = -1L;

  public ChoosePaymentMethodDialogBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes,
        viewsWithIds));
  }

  private ChoosePaymentMethodDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order: slot 3 is addNewCardLayout and slot 2 is
    // paymentMethodLayout. The 1 is the local field count given to ViewDataBinding.
    super(bindingComponent, root, 1, (RelativeLayout) bindings[3], (LinearLayout) bindings[2],
        (ToolbarPromotionsPdfListBinding) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.paymentMethodLayout.setTag(null);
    this.addNewCardLayout.setTag(null);
    // Registers the toolbar as a contained binding, so its rebind requests are routed through this
    // binding.
    setContainedBinding(toolbarInclude);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value means a rebind is pending until executeBindings resets it to 0.
      dirtyFlags = 0x2L;
    }
    // The toolbar is invalidated too, so it rebinds on the next pass even without changes of its
    // own.
    toolbarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar alone still counts as pending for the dialog.
    return toolbarInclude.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so both bindings use the same lifecycle owner.
    toolbarInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings after this binding's flags are cleared.
    executeBindingsOn(toolbarInclude);
  }
}
