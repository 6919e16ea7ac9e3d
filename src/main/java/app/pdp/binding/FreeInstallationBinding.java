/*
 * Shows a fixed string resource in a single text view. The constructor finds the root and the text
 * view by their binding tags, since there is no id table. invalidateAll sets bit 0x1 and requests
 * a rebind. executeBindings then reads the string from the text view's resources and passes it to
 * TextViewBindingsKt.setTextSafely whenever that bit was set.
 */
package app.pdp.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.cysanex.base.utils.TextViewBindingsKt;

public class FreeInstallationBinding extends TextBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final LinearLayout rootLayout;


  public FreeInstallationBinding(DataBindingComponent bindingComponent,
      View root) {
    // With no id table, mapBindings fills both slots from the binding tags: the root goes in slot
    // 0 and the text view in slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FreeInstallationBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MafTextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clears the binding tag that mapBindings used to locate this view, as is done for the root.
    this.textView.setTag(null);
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
  public boolean setVariable(int variableId, Object variable)  {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so a change made during this pass sets fresh
      // bits for the next pass. For example, after invalidateAll the local copy is 0x1 and the
      // field becomes 0; both checks below then pass and the text is set.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
        java.lang.String freeInstallationText = null;
    if ((dirtyFlags & 0x1L) != 0) {

        // read R.string.free_installation

        freeInstallationText = textView.getResources().getString(R.string.free_installation);
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // Nothing else sets bit 0x1, so the text is applied again only after another invalidateAll.
      TextViewBindingsKt.setTextSafely(this.textView, freeInstallationText);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
