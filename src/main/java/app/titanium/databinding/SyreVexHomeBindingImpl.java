/*
 * Builds SyreVexHomeBinding from the home layout, which includes a second layout whose binding is
 * kept as unableBarcodeLayout. mapBindings fills 28 slots, and the private constructor casts them
 * into fields. The included binding is then registered as contained, so invalidation, execution,
 * pending checks and the lifecycle owner are passed down to it. This binding's own dirty state
 * uses two bits: invalidateAll sets 0x2, and a change to unableToGenerate reported by the included
 * binding sets 0x1.
 */
package app.titanium.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.titaniumfeatures.R;
import com.jalladex.carrefouruae.titaniumfeatures.util.ui.TryAgainLayout;
import com.cysanex.base.utils.LoadingContentContainer;

import com.teldatec.identity.BR;

public class SyreVexHomeBindingImpl extends SyreVexHomeBinding {

    private final static IncludedLayouts includedLayouts;

    private final static SparseIntArray viewIdsByResource;

    static {
        // The 28 slots match the count given to mapBindings. Slot 1, the content layout, includes
        // one layout, built from the cpay_unable_togenerate_barcode_layout resource, whose binding
        // goes into slot 2.
        includedLayouts = new IncludedLayouts(28);
        includedLayouts.setIncludes(1, new String[]{"cpay_unable_togenerate_barcode_layout"}, new int[]{2}, new int[]{R.layout.cpay_unable_togenerate_barcode_layout});
        // Slots 0 to 2 have no id entry; slots 3 to 27 are filled by these ids. For example,
        // button_change_payment_method in slot 25 becomes changePaymentButton.
        viewIdsByResource = new SparseIntArray();
        viewIdsByResource.put(R.id.toolbar, 3);
        viewIdsByResource.put(R.id.button_back, 4);
        viewIdsByResource.put(R.id.imageview_right_toolbar, 5);
        viewIdsByResource.put(R.id.textview_toolbar_title, 6);
        viewIdsByResource.put(R.id.button_add, 7);
        viewIdsByResource.put(R.id.button_plus, 8);
        viewIdsByResource.put(R.id.cpay_home_header, 9);
        viewIdsByResource.put(R.id.cpay_try_again_credit_card_layout, 10);
        viewIdsByResource.put(R.id.cpay_try_again_barcode_layout, 11);
        viewIdsByResource.put(R.id.bar_code_imageview_container, 12);
        viewIdsByResource.put(R.id.bar_code_imageview, 13);
        viewIdsByResource.put(R.id.switcher_barcode_message, 14);
        viewIdsByResource.put(R.id.textview_getting_barcode, 15);
        viewIdsByResource.put(R.id.textview_show_at_carrefour_store, 16);
        viewIdsByResource.put(R.id.imageView, 17);
        viewIdsByResource.put(R.id.payment_card_imageview_container, 18);
        viewIdsByResource.put(R.id.textView_paywith, 19);
        viewIdsByResource.put(R.id.card_icon_imageview, 20);
        viewIdsByResource.put(R.id.linearLayout, 21);
        viewIdsByResource.put(R.id.textview_nickname, 22);
        viewIdsByResource.put(R.id.textview_card_number, 23);
        viewIdsByResource.put(R.id.textview_default_hint, 24);
        viewIdsByResource.put(R.id.button_change_payment_method, 25);
        viewIdsByResource.put(R.id.textview_15_minutes_message, 26);
        viewIdsByResource.put(R.id.textview_learn_more_about_barcode, 27);
    }

    public SyreVexHomeBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 28, includedLayouts, viewIdsByResource));
    }

    private SyreVexHomeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount is 1, giving the single local field slot that onFieldChange handles as
        // id 0.
        super(bindingComponent, view, 1, (ImageView) bindings[13], (LoadingContentContainer) bindings[12], (ImageView) bindings[7], (ImageView) bindings[4], (MafTextView) bindings[25], (ImageView) bindings[8], (ImageView) bindings[20], (ConstraintLayout) bindings[9], (TryAgainLayout) bindings[11], (TryAgainLayout) bindings[10], (ImageView) bindings[17], (ImageView) bindings[5], (UnableToGenerateBinding) bindings[2], (LinearLayout) bindings[21], (LoadingContentContainer) bindings[18], (ViewSwitcher) bindings[14], (MafTextView) bindings[19], (MafTextView) bindings[26], (MafTextView) bindings[23], (MafTextView) bindings[24], (MafTextView) bindings[15], (MafTextView) bindings[27], (MafTextView) bindings[22], (MafTextView) bindings[16], (MafTextView) bindings[6], (Toolbar) bindings[3]);
        // Links the included binding to this one as its container, so rebind requests from the
        // child are routed through this binding.
        setContainedBinding(unableBarcodeLayout);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        contentLayout = (ConstraintLayout) bindings[1];
        contentLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Clears this binding's flags first and then runs the child's pending bindings, so one
        // pass here also updates the included layout.
        executeBindingsOn(unableBarcodeLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // When this binding's own flags are clear, the answer comes from the child, so a dirty
        // included layout still reports pending work.
        return unableBarcodeLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind; bit 0x1 is left for the child change handled below.
            dirtyFlags = 2L;
        }
        // The child keeps its own flags, so it must be invalidated too.
        unableBarcodeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        unableBarcodeLayout.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is handled; any other id returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeUnableBarcodeLayout((UnableToGenerateBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUnableBarcodeLayout(UnableToGenerateBinding UnableBarcodeLayout, int fieldId) {
        // Only a change to unableToGenerate sets bit 0x1 and returns true, asking for a rebind.
        // For example, flags of 0 become 1, and hasPendingBindings then returns true.
        if (fieldId == BR.unableToGenerate) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private long dirtyFlags = 0xffffffffffffffffL;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final ConstraintLayout contentLayout;

}
