/*
 * Binds a title row whose text view shows a title string, next to a tick image and a user-name
 * text that are collected but not bound. setTitle, or setVariable with id 5, stores the title,
 * marks bit 0x1 and requests a rebind; invalidateAll marks the full-rebind bit 0x2.
 * executeBindings copies and clears the flags under the lock, then writes the title when either
 * bit is set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class UserNameBinding2 extends TitleImageBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    INCLUDES = null;
    VIEWS_WITH_IDS = new SparseIntArray();
    // Slots 2 and 3 are mapped by id; slot 1, the title view, is not in this table, and slot 0 is
    // the root.
    VIEWS_WITH_IDS.put(R.id.iv_tick, 2);
    VIEWS_WITH_IDS.put(R.id.user_name_text, 3);
  }

  // views
  @NonNull
  private final LinearLayout container;

  // 0x1: title set, 0x2: full rebind
  private long dirtyFlags = -1L;
  public UserNameBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
  }
  private UserNameBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Zero observed fields: the title is a plain String, so changes arrive only through setTitle.
    super(bindingComponent, root, 0
        , (MafTextView) bindings[1]
        , (ImageView) bindings[2]
        , (MafTextView) bindings[3]
        );
    this.titleView.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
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
    boolean variableSet = true;
    if (5 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the lock means that a setTitle call made during the view write
    // sets a fresh bit and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String title = this.title;
    // 0x3 covers both the setTitle bit and the full-rebind bit. For instance, the first pass after
    // construction has only 0x2 and still writes the title, even when it is null.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, title);
    }
  }
}
