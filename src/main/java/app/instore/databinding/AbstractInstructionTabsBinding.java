/*
 * Abstract binding holder for an instruction layout paired with a tab strip. It exposes the
 * InstructionLayout, the TabLayout and a linear container as public final fields, set once by a
 * concrete subclass.
 */
package app.instore.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.ui.customview.InstructionLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class AbstractInstructionTabsBinding extends ViewDataBinding {
  public final InstructionLayout instructionView;

  public final TabLayout tabLayout;

  public final LinearLayoutCompat tabContainer;

  protected AbstractInstructionTabsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InstructionLayout instructionView, TabLayout tabLayout,
      LinearLayoutCompat tabContainer) {
    // Superclass setup comes first, then plain reference copies.
    super(_bindingComponent, _root, _localFieldCount);
    this.instructionView = instructionView;
    this.tabLayout = tabLayout;
    this.tabContainer = tabContainer;
  }
}
