/*
 * A minimal ViewDataBinding base with no views or variables; its constructor only forwards the
 * component, root and field count.
 */
package postorder.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PostorderBaseBinding extends ViewDataBinding {
  protected PostorderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
