/*
 * Binds the contact screen layout, whose only dynamic part is the included message form at binding
 * slot 2. The static block tells mapBindings which of the 14 view slots come from view ids and
 * which from the include. The constructor hands those slots to the base class and registers the
 * include. Dirty bit 0 records a change reported by the included form and bit 1 a full rebind, and
 * executeBindings only clears the bits and runs the form's pending bindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.cysanex.base.utils.LoadingContentContainer;

public class ContactUsBinding extends ContactUsBindingBase {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView1;
    private long mDirtyFlags;

    public ContactUsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns 14 objects: slot 0 is the loading container,
        // slot 1 the inner layout, slot 2 the included form binding and slots 3 to 13 the views
        // listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = new IncludedLayouts(14);
        // The include sits inside the view at slot 1, and its binding is stored in slot 2.
        sIncludes.setIncludes(1, new String[]{"layout_contact_us_message_form"}, new int[]{2}, new int[]{R.layout.layout_contact_us_message_form});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view_call, 3);
        sViewsWithIds.put(R.id.image_view_call_logo, 4);
        sViewsWithIds.put(R.id.text_view_call_title, 5);
        sViewsWithIds.put(R.id.text_view_call_number, 6);
        sViewsWithIds.put(R.id.card_view_message, 7);
        sViewsWithIds.put(R.id.constraint_layout_send_message, 8);
        sViewsWithIds.put(R.id.image_view_message_logo, 9);
        sViewsWithIds.put(R.id.cvStaticEmailInfo, 10);
        sViewsWithIds.put(R.id.imvEmailLogo, 11);
        sViewsWithIds.put(R.id.tvEmailTitle, 12);
        sViewsWithIds.put(R.id.tvEmail, 13);
    }

    private ContactUsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 passed to super reserves one observed local field, index 0, which onFieldChange
        // maps to the included form.
        super(bindingComponent, root, 1, (CardView) bindings[3], (CardView) bindings[7], (ConstraintLayout) bindings[8], (LoadingContentContainer) bindings[0], (ConstraintLayout) bindings[10], (ImageView) bindings[4], (ImageView) bindings[9], (ImageView) bindings[11], (TextInputFormBinding2) bindings[2], (MafTextView) bindings[6], (MafTextView) bindings[5], (MafTextView) bindings[13], (MafTextView) bindings[12]);
        this.mDirtyFlags = -1;
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.loadingContainer.setTag((Object) null);
        // Registering the form as contained makes it report its changes to this binding.
        this.setContainedBinding(this.messageForm);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.setRootTag(root);
        // Replaces the -1 set above with the full-rebind bit and schedules the first binding pass.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
        }

        // Pending work in the included form also counts, so a caller waiting on this binding also
        // waits for the form.
        if (this.messageForm.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the full-rebind bit; the form is invalidated too so both redraw in the
            // same pass.
            this.mDirtyFlags = 2L;
        }

        this.messageForm.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeIncludedForm((TextInputFormBinding2) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludedForm(TextInputFormBinding2 IncludedForm, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks bit 0, and returning true tells the base class to schedule a
            // rebind; other ids are ignored.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.messageForm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and every variable id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bits are cleared under the lock before any work, so a form change arriving
            // during the pass sets a fresh bit and leads to another rebind.
            this.mDirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(this.messageForm);
    }
}
