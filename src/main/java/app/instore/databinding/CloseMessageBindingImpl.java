/*
 * Binds a nullable message string to the messageText label of a closable message bar. setMessage
 * stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings later takes and
 * clears the flags under the lock, then writes the text if the message bit or the invalidate-all
 * bit 0x2 is set. The constructor ends with invalidateAll, so the first pass always sets the text,
 * even when it is still null.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldatec.identity.BR;

public class CloseMessageBindingImpl extends CloseMessageBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts includes = null;
  @NonNull private static final SparseIntArray viewIds = new SparseIntArray();

  private long mDirtyFlags = -1L;

  static {
    // Only the close button is located by id. Slots 0 and 1, the root and the message label, are
    // filled from the tree's binding tags.
    viewIds.put(R.id.button_close, 2);
  }

  public CloseMessageBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
  }

  private CloseMessageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[2],
        (MafTextView) bindings[1],
        (LinearLayout) bindings[0]);
    // Clears the tags on the label and the root before setRootTag attaches this binding to the
    // root.
    this.messageText.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.message == variableId) {
      setMessage((java.lang.String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMessage(@Nullable java.lang.String Message) {
    this.mMessage = Message;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.message);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String message = mMessage;
    // Mask 0x3 is the message bit plus the invalidate bit. After only setMessage the flags are
    // 0x1, and 0x1 & 0x3 is non-zero, so the label is rewritten.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.messageText, message);
    }
  }
}
