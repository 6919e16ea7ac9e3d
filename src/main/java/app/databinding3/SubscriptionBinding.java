/*
 * Binds an expandable subscription item that shows two strings and a Boolean and contains one
 * included progress-bar layout. The three setters each store a value, set a dirty bit, notify
 * observers and request a rebind. executeBindings copies and clears the mask under the lock, then
 * tests masks that combine each value's bit with the invalidateAll bit 0x10 to decide which views
 * to update. The first text gets linked text and a visibility from mSubtitle, the second text gets
 * mTitle, and the fifth text gets one of two string resources chosen by mExpanded; the included
 * binding runs last.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalladex.carrefouruae.R;

public class SubscriptionBinding extends ExpandableItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes(0, ...) places the progress-bar include under the root at slot 4. The size
        // 10 matches the mapBindings count; slots 1 to 3 are tagged text views and slots 5 to 9
        // are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_maf_progress_bar"},
            new int[] {4},
            new int[] {R.layout.layout_maf_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.info_button, 6);
        sViewsWithIds.put(R.id.terms_and_conditions_text_view, 7);
        sViewsWithIds.put(R.id.item_details_divider, 8);
        sViewsWithIds.put(R.id.subscription_items_recyclerview, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public SubscriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the included progress-bar binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[8]
            , (app.databinding3.IconContainerBinding) bindings[4]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[7]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            );
        setContainedBinding(this.includedBar);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The three text views that receive values are tagged in the layout, and their tags are
        // cleared like the root's.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.fifthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is chosen so it matches every executeBindings mask (0x12, 0x14 and 0x18),
                // which updates all three texts on the first pass.
                mDirtyFlags = 0x10L;
        }
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 91 routes to setTitle, 338 to setSubtitle and 199 to setExpanded, and any other id
        // returns false. Each cast assumes the matching type, so a value of another type throws
        // ClassCastException.
        if (91 == variableId) {
            setTitle((String) variable);
        }
        else if (338 == variableId) {
            setSubtitle((String) variable);
        }
        else if (199 == variableId) {
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // The argument is stored in mSubtitle and marked with bit 0x2. executeBindings reads
        // mSubtitle for the first text under mask 0x12, so a value passed here drives that text's
        // content and visibility.
        this.mSubtitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear of the change through notifyPropertyChanged before the
        // rebind is scheduled.
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setExpanded(@Nullable Boolean Expanded) {
        // Bit 0x8 feeds mask 0x18, which updates only the fifth text.
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        // The argument is stored in mTitle with bit 0x4, which feeds mask 0x14 and sets the second
        // text.
        this.mTitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBarBinding((app.databinding3.IconContainerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgressBarBinding(app.databinding3.IconContainerBinding ProgressBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // fieldId 0 from the included binding sets bit 0x1. No executeBindings
                        // mask contains 0x1, so such a change reruns only the child.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied to a local and the field is cleared inside one lock, so setters
        // called during the pass set fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once, after the lock is released, and the rest of the pass uses
        // these locals.
        java.lang.String subtitle = mSubtitle;
        java.lang.String title = mTitle;
        java.lang.Boolean expanded = mExpanded;
        int firstTextViewGONEFirstTextSubtitleIsEmptyViewVISIBLE = 0;
        java.lang.String expandedBooleanExpandedViewGetResourcesGetStringEmptyFifthTextViewGetResourcesGetStringExpandedViewGetResourcesGetStringEmpty = null;

        if ((dirtyFlags & 0x12L) != 0) {

                    // Only null counts as empty here: a null value sets the first text to GONE,
                    // and any other value leaves it VISIBLE.
                    boolean subtitleIsEmpty = (subtitle) == (null);
                if((dirtyFlags & 0x12L) != 0) {
                    if(subtitleIsEmpty) {
                            // These bits go only into the local copy and record which branch was
                            // taken.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    firstTextViewGONEFirstTextSubtitleIsEmptyViewVISIBLE = ((subtitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0) {

                    // read ViewDataBinding.safeUnbox(expanded)
                    boolean expandedBooleanExpanded = ViewDataBinding.safeUnbox(expanded);
                if((dirtyFlags & 0x18L) != 0) {
                    if(expandedBooleanExpanded) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // Both strings are resolved through the fifth text's own resources. Expanded true
                // gives confirmation_added_to_monthly_subscription; false or null gives the weekly
                // one.
                expandedBooleanExpandedViewGetResourcesGetStringEmptyFifthTextViewGetResourcesGetStringExpandedViewGetResourcesGetStringEmpty = ((expandedBooleanExpanded) ? (fifthText.getResources().getString(R.string.confirmation_added_to_monthly_subscription)) : (fifthText.getResources().getString(R.string.confirmation_added_to_weekly_subscription)));
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The linked text and the visibility share mask 0x12. For example, after
            // setTitle(null) the mask is 0x2, so setLinkedText receives null and the view goes
            // GONE, while the second and fifth texts are left as they are.
            app.bindings.HelpCenterBindingAdapters.setLinkedText(this.firstText, subtitle);
            this.firstText.setVisibility(firstTextViewGONEFirstTextSubtitleIsEmptyViewVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Runs when bit 0x4 or 0x10 is set, so a setSubtitle call updates only this view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, title);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthText, expandedBooleanExpandedViewGetResourcesGetStringEmptyFifthTextViewGetResourcesGetStringExpandedViewGetResourcesGetStringEmpty);
        }
        // The child runs after all three texts are set, on every pass whatever the mask holds.
        executeBindingsOn(includedBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): title
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): expanded
        flag 4 (0x10L): null
        flag 5 (0x20L): ViewDataBinding.safeUnbox(expanded) is false
        flag 6 (0x40L): ViewDataBinding.safeUnbox(expanded) is true
        flag 7 (0x80L): subtitle != null
        flag 8 (0x100L): subtitle == null
    flag mapping end*/
}
