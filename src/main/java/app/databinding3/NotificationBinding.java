/*
 * Binds a card-list layout with two included layouts, a header and a progress bar, alongside an
 * empty-state card, a title, a list and a loader view. Construction maps eight slots, registers
 * both child bindings as contained and clears the layout tags on the container and the root.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle this
 * binding's own mask and then the header and progress-bar bindings, in that order. A header change
 * sets bit 0, a progress-bar change sets bit 1, and invalidateAll sets bit 2.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.sharedui.LoaderViewBinding;

import com.jalladex.carrefouruae.R;

public class NotificationBinding extends BrazeCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes(0, ...) puts the header include under the root into slot 2. setIncludes(1,
        // ...) puts the progress-bar include, whose layout id comes from the com.cysanex.base R
        // class, under the view in slot 1 into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_notification_header"},
            new int[] {2},
            new int[] {R.layout.layout_notification_header});
        sIncludes.setIncludes(1, 
            new String[] {"layout_progress_bar"},
            new int[] {3},
            new int[] {com.cysanex.base.R.layout.layout_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_CardView, 4);
        sViewsWithIds.put(R.id.text_title, 5);
        sViewsWithIds.put(R.id.recy_notification_list, 6);
        sViewsWithIds.put(R.id.loader_view, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public NotificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, one per included binding. Slot 1 has no id
        // entry because it is found by its layout tag, which is cleared on the container field
        // after super returns.
        super(bindingComponent, root, 2
            , (LoaderViewBinding) bindings[3]
            , (com.jalladex.carrefouruae.feature.braze.view.customviews.BrazeEmptyCardView) bindings[4]
            , (app.databinding3.ToggleRowBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
            );
        // Both children are registered before invalidateAll runs, because invalidateAll and the
        // other lifecycle methods dereference them.
        setContainedBinding(this.loadingView);
        setContainedBinding(this.includedHeader);
        this.container.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone marks a full refresh; the two child bits stay clear until those
                // bindings report a change.
                mDirtyFlags = 0x4L;
        }
        includedHeader.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work if either child has any; the check stops at
        // the first child that does.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedHeader.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner as this one, so all three follow one
        // lifecycle.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 routes to the header handler and slot 1 to the progress-bar handler; any other id
        // returns false and sets no flag.
        switch (localFieldId) {
            case 0 :
                return onChangeNotificationHeaderBinding((app.databinding3.ToggleRowBinding) object, fieldId);
            case 1 :
                return onChangeProgressBarBinding((LoaderViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgressBarBinding(LoaderViewBinding ProgressBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A progress-bar change with fieldId 0 sets bit 1 (0x2), so
                        // hasPendingBindings returns true until the next executeBindings.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNotificationHeaderBinding(app.databinding3.ToggleRowBinding NotificationHeader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A header change with fieldId 0 sets bit 0 (0x1) under the same rule;
                        // other fieldIds return false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout binds no values of its own, so the pass clears the mask and then runs each
        // child's pending bindings, header first.
        executeBindingsOn(includedHeader);
        executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notificationHeader
        flag 1 (0x2L): progressBar
        flag 2 (0x4L): null
    flag mapping end*/
}
