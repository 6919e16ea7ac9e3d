/*
 * Builds the concrete pay options binding. mapBindings fills a six-slot array, the includes table
 * makes slot 1 a child binding of toolbar_promotions_pdf_list inside the root, and the constructor
 * hands the cast slots to PayOptionsDialogBinding. invalidateAll, setLifecycleOwner and
 * executeBindings act on this binding first and then on toolbarLayout. hasPendingBindings consults
 * the toolbar only when the dialog's own flags are clear. No variables are stored and no fields
 * are observed, so the dirty flags only mark that a rebind is pending.
 */
package app.titanium.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.titaniumfeatures.R;

/**
 * Binding with a LinearLayout root in slot 0, the included toolbar in slot 1 and the option rows
 * (change PIN, saved cards, the description and its switch) in slots 2 to 5.
 */
public class PayOptionsDialogBindingImpl extends PayOptionsDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  /**
   * With no id table, mapBindings locates the four option views by their binding tags, which the
   * constructor then clears.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds = null;

  static {
    // Six slots: the root, the toolbar and the four option views. The include sits in the root at
    // index 0, and its binding goes to slot 1.
    includes = new ViewDataBinding.IncludedLayouts(6);
    includes.setIncludes(0, new String[] {"toolbar_promotions_pdf_list"}, new int[] {1},
        new int[] {R.layout.toolbar_promotions_pdf_list});
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * -1 sets every bit until the constructor's invalidateAll replaces it with 0x2.
   */
  private long dirtyFlags = -1L;

  public PayOptionsDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }

  private PayOptionsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The switch from slot 5 is passed first, followed by the text views from slots 2 to 4 and
    // then the toolbar. The 1 is the local field count given to ViewDataBinding.
    super(bindingComponent, root, 1, (Switch) bindings[5], (MafTextView) bindings[2], (MafTextView) bindings[3],
        (MafTextView) bindings[4], (ToolbarPromotionsPdfListBinding) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    // mapBindings has read these views' tags; they are reset to null now that the views are held
    // in fields.
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.descriptionText.setTag(null);
    this.optionSwitch.setTag(null);
    // Makes the toolbar a contained binding, so its rebind requests go through this binding.
    setContainedBinding(toolbarLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value counts as pending until executeBindings resets it.
      dirtyFlags = 0x2L;
    }
    // The toolbar is invalidated too, so it rebinds on the next pass even with no changes of its
    // own.
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar alone still makes the dialog report pending bindings.
    return toolbarLayout.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the toolbar the same lifecycle owner as the dialog.
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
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
    // Runs the toolbar's pending bindings once this binding's flags are cleared.
    executeBindingsOn(toolbarLayout);
  }
}
