/*
 * Abstract data binding holding a layout's LinearLayout row, stored as root from the root2
 * argument, and a RecyclerView; a concrete subclass passes both and each is stored once.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView listView;

  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root2, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root2;
    this.listView = listView;
  }
}
