/*
 * Binds ftg_fragment_payment_cards_list by mapping its FrameLayout root and the included card-list
 * layout into a two-slot array, then handing the real binding work to the included binding. Its
 * own dirty flags only track a full invalidate; invalidateAll, hasPendingBindings, executeBindings
 * and setLifecycleOwner each pass through to cardListBinding, so the parent and the include
 * refresh together.
 */
package app.elbelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.instore.databinding.AbstractPaymentCardsBinding;

/**
 * Binding of ftg_fragment_payment_cards_list: its one included card list (layout_card_list), with
 * no variables of its own.
 */
public class CardListHolderBindingImpl extends CardListHolderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // 2 slots: the root at 0 and the included card list at 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0,
        new String[] {"layout_card_list"},
        new int[] {1},
        new int[] {com.jalladex.carrefour.instore.style.R.layout.layout_card_list});
  }

  @NonNull
  private final android.widget.FrameLayout rootLayout;

  private long mDirtyFlags = -1L;

  public CardListHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root's tags and fills slot 0 with the root view and slot 1 with the
    // binding created for the include.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
  }

  private CardListHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (AbstractPaymentCardsBinding) bindings[1]);
    // Registering the include as contained routes its rebind requests through this binding, so one
    // executePendingBindings covers both.
    setContainedBinding(this.cardListBinding);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Clears the layout marker tag that mapping read; setRootTag then stores this binding on the
    // root so it can be looked up from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2L is the only flag this binding ever sets; it marks a full refresh, and executeBindings
      // clears it.
      mDirtyFlags = 0x2L;
    }
    cardListBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // With no work of its own pending, the answer comes from the include, so a change inside the
    // card list still counts.
    return cardListBinding.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so LiveData in the included layout observe the same owner as this binding.
    cardListBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Runs the include's pending bindings after this binding's own flags are cleared.
    executeBindingsOn(cardListBinding);
  }
}
