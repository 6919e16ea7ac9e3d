/*
 * Binds the subscribe-and-save screen: a LinearLayout root with an included toolbar, included
 * address and payment-method cards, a button, two label views, a delivery text, a scroll view and
 * a loading container. Setters store snsEnabled, presenter and cashOnDelivery and mark one dirty
 * bit each. executeBindings reads those bits and derives visibilities, the delivery text and a
 * click listener. It writes only the views whose inputs changed, then runs the three included
 * bindings. The included bindings are invalidated, polled for pending work and given the lifecycle
 * owner together with this one.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callbacks4.ViewCallback;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.subscribeandsave.common.views.SelectableLabelsView;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.persistence.data.address.AddressResponse;
import com.cysanex.base.utils.LoadingContentContainer;

public class SnsSubscriptionBinding extends SnsSubscriptionBindingBase {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(11);
    // Include index 0 places the toolbar directly under the root (slot 0), binding into slot 6.
    // Index 1 places the address and payment layouts inside the LinearLayout at slot 1, binding
    // into slots 7 and 8.
    INCLUDES.setIncludes(0, 
        new String[] {"app_toolbar"},
        new int[] {6},
        new int[] {R.layout.app_toolbar});
    INCLUDES.setIncludes(1, 
        new String[] {"item_sns_address", "view_payment_method"},
        new int[] {7, 8},
        new int[] {R.layout.item_sns_address, R.layout.view_payment_method});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.details_scroll_view, 9);
    VIEWS_WITH_IDS.put(R.id.loading_content_container, 10);
  }

  // views
  @NonNull
  private final LinearLayout container;
  // listeners
  private SubscriptionClickListener clickListener;

  // 0x1-0x4: included bindings changed, 0x8-0x20: variables set, 0x80: full rebind
  private long dirtyFlags = -1L;
  public SnsSubscriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
  }
  private SnsSubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Three observed fields: local ids 0, 1 and 2 are the toolbar, payment and address bindings,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 3
        , (app.databinding3.ToolbarBinding2) bindings[6]
        , (MafButton) bindings[5]
        , (SelectableLabelsView) bindings[4]
        , (NestedScrollView) bindings[9]
        , (SelectableLabelsView) bindings[3]
        , (app.databinding3.TitleImageBinding) bindings[7]
        , (app.databinding3.InfoCardBinding) bindings[8]
        , (LoadingContentContainer) bindings[10]
        , (LinearLayout) bindings[1]
        , (MafTextView) bindings[2]
        );
    this.button.setTag(null);
    this.cashOnDeliveryView.setTag(null);
    this.contentLayout.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.deliveryText.setTag(null);
    this.snsView.setTag(null);
    setContainedBinding(this.toolbarBinding);
    setContainedBinding(this.addressBinding);
    setContainedBinding(this.paymentBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x80L;
    }
    toolbarBinding.invalidateAll();
    addressBinding.invalidateAll();
    paymentBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    if (addressBinding.hasPendingBindings()) {
        return true;
    }
    if (paymentBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 175, 320, 150 and 6 map to snsEnabled, presenter, cashOnDelivery and address. The casts
    // throw ClassCastException if a value of another type is passed.
    if (175 == variableId) {
      setSnsEnabled((java.lang.Boolean) variable);
    }
    else if (320 == variableId) {
      setPresenter((ViewCallback) variable);
    }
    else if (150 == variableId) {
      setCashOnDelivery((java.lang.Boolean) variable);
    }
    else if (6 == variableId) {
      setAddress((AddressResponse) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setSnsEnabled(@Nullable Boolean snsEnabled) {
    this.snsEnabled = snsEnabled;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(175);
    super.requestRebind();
  }
  @Override
  public void setPresenter(@Nullable ViewCallback presenter) {
    this.presenter = presenter;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(320);
    super.requestRebind();
  }
  @Override
  public void setCashOnDelivery(@Nullable Boolean cashOnDelivery) {
    this.cashOnDelivery = cashOnDelivery;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(150);
    super.requestRebind();
  }
  /**
   * Stores the value without marking a dirty bit or requesting a rebind; executeBindings does not
   * read it.
   */
  public void setAddress(@Nullable AddressResponse Address) {
    this.address = Address;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((app.databinding3.ToolbarBinding2) object, fieldId);
      case 1 :
        return onPaymentChanged((app.databinding3.InfoCardBinding) object, fieldId);
      case 2 :
        return onSnsAddressChanged((app.databinding3.TitleImageBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 sets the toolbar bit 0x1; no branch in executeBindings tests that bit, because
   * the child is re-run every pass anyway.
   */
  private boolean onToolbarChanged(app.databinding3.ToolbarBinding2 Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onPaymentChanged(app.databinding3.InfoCardBinding Payment, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onSnsAddressChanged(app.databinding3.TitleImageBinding SnsAddress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean snsEnabled = this.snsEnabled;
    ViewCallback presenter = this.presenter;
    java.lang.String deliveryTextValue = null;
    int snsViewVisibility = 0;
    java.lang.Boolean cashOnDelivery = this.cashOnDelivery;
    android.view.View.OnClickListener presenterClickListener = null;
    int cashOnDeliveryViewVisibility = 0;
    boolean snsEnabledBoolean = false;
    boolean cashOnDeliveryBoolean = false;

    // 0x88 is the snsEnabled bit 0x8 plus the full-rebind bit 0x80. For example, after
    // setSnsEnabled(true) alone the flags are 0x8, so this branch runs while the presenter (0x90)
    // and cash-on-delivery (0xa0) branches are skipped.
    if ((dirtyFlags & 0x88L) != 0) {
      // safeUnbox turns a null Boolean into false, so an unset flag hides the view and picks the
      // monthly text.
      snsEnabledBoolean = ViewDataBinding.safeUnbox(snsEnabled);
      if ((dirtyFlags & 0x88L) != 0) {
        if (snsEnabledBoolean) {
            dirtyFlags |= 0x800L;
            dirtyFlags |= 0x2000L;
        }
        else {
            dirtyFlags |= 0x400L;
            dirtyFlags |= 0x1000L;
        }
      }
      snsViewVisibility = (snsEnabledBoolean) ? View.VISIBLE : View.GONE;
      if(snsEnabledBoolean) {
            // The text is read from the delivery view's own resources: the weekly string when
            // enabled, the monthly one otherwise.
            deliveryTextValue = this.deliveryText.getResources().getString(R.string.sns_deliver_every_week_on);
      }
      else {
            deliveryTextValue = this.deliveryText.getResources().getString(R.string.sns_deliver_every_month_on);
      }
    }
    if ((dirtyFlags & 0x90L) != 0) {
      // The listener is created on first use and kept in clickListener, so later rebinds only swap
      // its presenter. With a null presenter the local stays null, which clears any listener set
      // earlier on the button.
      if (presenter != null) {
        // read presenter::onView
        presenterClickListener = (((clickListener == null) ? (clickListener = new SubscriptionClickListener()) : clickListener).withPresenter(presenter));
      }
    }
    if ((dirtyFlags & 0xa0L) != 0) {
      cashOnDeliveryBoolean = ViewDataBinding.safeUnbox(cashOnDelivery);
      if ((dirtyFlags & 0xa0L) != 0) {
        if (cashOnDeliveryBoolean) {
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x100L;
        }
      }
      cashOnDeliveryViewVisibility = (cashOnDeliveryBoolean) ? View.VISIBLE : View.GONE;
    }
    // Views are written only after every value is computed, and each write is gated by the same
    // mask that produced its value.
    if ((dirtyFlags & 0x90L) != 0) {
      this.button.setOnClickListener(presenterClickListener);
    }
    if ((dirtyFlags & 0xa0L) != 0) {
      this.cashOnDeliveryView.setVisibility(cashOnDeliveryViewVisibility);
    }
    if ((dirtyFlags & 0x88L) != 0) {
      this.snsView.setVisibility(snsViewVisibility);
      TextViewBindingAdapter.setText(this.deliveryText, deliveryTextValue);
    }
    // The included bindings run on every pass, whichever bits were set here.
    executeBindingsOn(toolbarBinding);
    executeBindingsOn(addressBinding);
    executeBindingsOn(paymentBinding);
  }

  /**
   * Adapts View.OnClickListener to the presenter's onView, so one reusable object can be set on
   * the button.
   */
  public static class SubscriptionClickListener implements android.view.View.OnClickListener{
    private ViewCallback value;
    public SubscriptionClickListener withPresenter(ViewCallback value) {
        this.value = value;
        // Returns null for a null presenter so the button gets no listener; otherwise returns
        // itself for chaining.
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the clicked view to whichever presenter the last withPresenter call stored.
      this.value.onView(arg0); 
    }
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Each included binding gets the same owner, so their observable data follows this screen's
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    this.addressBinding.setLifecycleOwner(lifecycleOwner);
    this.paymentBinding.setLifecycleOwner(lifecycleOwner);
  }
}
