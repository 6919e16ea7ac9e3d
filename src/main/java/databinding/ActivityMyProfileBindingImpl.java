/*
 * Binds the profile layout by walking its view tree once. The static tables give each view id and
 * the progress-bar include a slot, mapBindings fills a 29-slot array, and the private constructor
 * casts each slot into the base class's fields. A long of dirty flags, guarded by synchronizing on
 * the binding, records pending work. invalidateAll, onFieldChange and executeBindings set and
 * clear it, and each forwards to the loader include, so the include is rebound whenever this
 * binding is.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import app.sharedui.LoaderViewBinding;
import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.more.profile.view.activity.view.MafCompletionProgressBar;
import com.jalladex.carrefouruae.landeria.edittext.EdittextValidation;

/**
 * activity_my_profile bound: slot 0 is the root (the snackbar container), 1 the loader include,
 * the rest the views with ids. The layout has no variables; its only work is the loader include's.
 */
public class ActivityMyProfileBindingImpl extends ActivityMyProfileBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // 29 is the slot count, the same number mapBindings receives: slot 0 for the root, 1 for
        // the include, 2 to 28 for the ids below.
        sIncludes = new IncludedLayouts(29);
        // Index 0 means the include sits directly in the root view. Its binding goes to slot 1,
        // inflated from layout_progress_bar.
        sIncludes.setIncludes(0, new String[]{"layout_progress_bar"}, new int[]{1}, new int[]{R.layout.layout_progress_bar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the constructor casts. For example, R.id.toolbar maps to 2 and
        // is read back as (Toolbar) bindings[2], so a changed number here moves a view under a
        // different field.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.errorLayout, 3);
        sViewsWithIds.put(R.id.profileContent, 4);
        sViewsWithIds.put(R.id.profileProgress, 5);
        sViewsWithIds.put(R.id.titleMr, 6);
        sViewsWithIds.put(R.id.titleMrs, 7);
        sViewsWithIds.put(R.id.titleMs, 8);
        sViewsWithIds.put(R.id.titleError, 9);
        sViewsWithIds.put(R.id.firstNameEditText, 10);
        sViewsWithIds.put(R.id.firstNameError, 11);
        sViewsWithIds.put(R.id.lastNameEditText, 12);
        sViewsWithIds.put(R.id.lastNameError, 13);
        sViewsWithIds.put(R.id.emailEditText, 14);
        sViewsWithIds.put(R.id.emailError, 15);
        sViewsWithIds.put(R.id.dateOfBirthField, 16);
        sViewsWithIds.put(R.id.dateOfBirthError, 17);
        sViewsWithIds.put(R.id.nationalityField, 18);
        sViewsWithIds.put(R.id.nationalityError, 19);
        sViewsWithIds.put(R.id.countryCodeLayout, 20);
        sViewsWithIds.put(R.id.countryFlagImage, 21);
        sViewsWithIds.put(R.id.countryCodeText, 22);
        sViewsWithIds.put(R.id.mobileEditText, 23);
        sViewsWithIds.put(R.id.mobileDivider, 24);
        sViewsWithIds.put(R.id.mobileError, 25);
        sViewsWithIds.put(R.id.phoneConflictError, 26);
        sViewsWithIds.put(R.id.tvVerifyPhoneNumber, 27);
        sViewsWithIds.put(R.id.saveButton, 28);
    }

    public ActivityMyProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // mapBindings scans root and its descendants once and fills each slot by the two tables;
        // an id the layout lacks leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ActivityMyProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 becomes snackbarContainer and the include from slot 1 becomes
        // loader; every other cast matches the type of the view at that id.
        super(bindingComponent, root, 1,
                (Toolbar) bindings[2],
                (CoordinatorLayout) bindings[0],
                (View) bindings[3],
                (View) bindings[4],
                (MafCompletionProgressBar) bindings[5],
                (LoaderViewBinding) bindings[1],
                (RadioButton) bindings[6],
                (RadioButton) bindings[7],
                (RadioButton) bindings[8],
                (TextView) bindings[9],
                (EdittextValidation) bindings[10],
                (TextView) bindings[11],
                (EdittextValidation) bindings[12],
                (TextView) bindings[13],
                (EdittextValidation) bindings[14],
                (TextView) bindings[15],
                (EdittextValidation) bindings[16],
                (TextView) bindings[17],
                (EdittextValidation) bindings[18],
                (TextView) bindings[19],
                (View) bindings[20],
                (ImageView) bindings[21],
                (TextView) bindings[22],
                (EdittextValidation) bindings[23],
                (View) bindings[24],
                (TextView) bindings[25],
                (TextView) bindings[26],
                (TextView) bindings[27],
                (Button) bindings[28]);
        // All bits are pending at first. invalidateAll at the end of this constructor replaces
        // this with 2 before binding runs.
        this.mDirtyFlags = -1;
        // Registers the loader include as a child binding, so data binding treats it as part of
        // this one.
        setContainedBinding(this.loader);
        // Clears the layout tag the root carries. setRootTag then stores this binding on the root,
        // which DataBindingUtil.getBinding(root) reads back.
        this.snackbarContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include keeps its own owner. Without this call, LiveData bound inside the progress
        // layout would observe nothing.
        this.loader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with field id 0 (the whole object changed) counts. Any other change
        // is reported as not handled, and no rebind follows.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // ORs in bit 1 under the lock; for example, flags 0 become 1, so hasPendingBindings
            // turns true until the next run.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the work, so a change that arrives during the run marks the
            // binding dirty again instead of being lost. The layout has no expressions, so the
            // include's bindings are the only work.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.loader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean pending, for example 2 right after invalidateAll. With zero, the
            // answer is the include's own state.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.loader.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending bit 1 is replaced. The include is then
            // invalidated and a rebind is scheduled for both.
            this.mDirtyFlags = 2;
        }
        this.loader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused and nothing is stored.
        return false;
    }
}
