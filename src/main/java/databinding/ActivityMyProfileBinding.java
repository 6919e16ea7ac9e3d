/*
 * Declares the profile screen's views as final, non-null fields of a ViewDataBinding and finds no
 * view itself. A concrete subclass locates every view and passes them to the protected constructor
 * in a fixed order. The constructor hands the binding component, root and observed-field count to
 * ViewDataBinding, then copies each view into its field. Screens then reach the views through
 * these fields instead of findViewById.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.sharedui.LoaderViewBinding;
import com.jalladex.carrefouruae.feature.more.profile.view.activity.view.MafCompletionProgressBar;
import com.jalladex.carrefouruae.landeria.edittext.EdittextValidation;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of activity_my_profile as MyProfileActivity reads them: the title choice, the name,
 * email, birth date and nationality fields with their error texts, the phone row (country code,
 * flag, number, divider, conflict and verify texts), the completion bar, the loader and the save
 * button.
 */
public abstract class ActivityMyProfileBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    /**
     * Typed as CoordinatorLayout because the subclass passes the layout's root view here, not a
     * child it found by id.
     */
    @NonNull
    public final CoordinatorLayout snackbarContainer;

    /**
     * Declared as plain View, so callers get only View methods such as visibility on the error and
     * content containers.
     */
    @NonNull
    public final View errorLayout;

    @NonNull
    public final View profileContent;

    @NonNull
    public final MafCompletionProgressBar profileProgress;

    /**
     * A nested binding, not a view. The subclass registers it as a contained binding, so its
     * bindings run and are invalidated together with this one's.
     */
    @NonNull
    public final LoaderViewBinding loader;

    /**
     * The three title choices are separate fields of one type; only the constructor's argument
     * order tells them apart.
     */
    @NonNull
    public final RadioButton titleMr;

    @NonNull
    public final RadioButton titleMrs;

    @NonNull
    public final RadioButton titleMs;

    @NonNull
    public final TextView titleError;

    /**
     * Each text input is followed by its own TextView for a message. Name, email, birth date,
     * nationality and mobile therefore each pair one EdittextValidation with one error field.
     */
    @NonNull
    public final EdittextValidation firstNameEditText;

    @NonNull
    public final TextView firstNameError;

    @NonNull
    public final EdittextValidation lastNameEditText;

    @NonNull
    public final TextView lastNameError;

    @NonNull
    public final EdittextValidation emailEditText;

    @NonNull
    public final TextView emailError;

    @NonNull
    public final EdittextValidation dateOfBirthField;

    @NonNull
    public final TextView dateOfBirthError;

    @NonNull
    public final EdittextValidation nationalityField;

    @NonNull
    public final TextView nationalityError;

    /**
     * The country code row is split into a container View, the flag image and the code text. A
     * caller can act on the whole row through the container.
     */
    @NonNull
    public final View countryCodeLayout;

    @NonNull
    public final ImageView countryFlagImage;

    @NonNull
    public final TextView countryCodeText;

    @NonNull
    public final EdittextValidation mobileEditText;

    @NonNull
    public final View mobileDivider;

    @NonNull
    public final TextView mobileError;

    @NonNull
    public final TextView phoneConflictError;

    @NonNull
    public final TextView tvVerifyPhoneNumber;

    @NonNull
    public final Button saveButton;

    /**
     * Arguments arrive in the order the fields are declared. Several share a type (three
     * RadioButtons, five EdittextValidation, many TextViews), so swapping two of them still
     * compiles but puts one view under another's field.
     */
    protected ActivityMyProfileBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
            Toolbar toolbar,
            CoordinatorLayout snackbarContainer,
            View errorLayout,
            View profileContent,
            MafCompletionProgressBar profileProgress,
            LoaderViewBinding loader,
            RadioButton titleMr,
            RadioButton titleMrs,
            RadioButton titleMs,
            TextView titleError,
            EdittextValidation firstNameEditText,
            TextView firstNameError,
            EdittextValidation lastNameEditText,
            TextView lastNameError,
            EdittextValidation emailEditText,
            TextView emailError,
            EdittextValidation dateOfBirthField,
            TextView dateOfBirthError,
            EdittextValidation nationalityField,
            TextView nationalityError,
            View countryCodeLayout,
            ImageView countryFlagImage,
            TextView countryCodeText,
            EdittextValidation mobileEditText,
            View mobileDivider,
            TextView mobileError,
            TextView phoneConflictError,
            TextView tvVerifyPhoneNumber,
            Button saveButton) {
        // ViewDataBinding is set up before any field is assigned. The subclass passes 1 as the
        // local field count, the number of observable slots it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Every field is final and set only here, so a binding never changes which view a field
        // names.
        this.toolbar = toolbar;
        this.snackbarContainer = snackbarContainer;
        this.errorLayout = errorLayout;
        this.profileContent = profileContent;
        this.profileProgress = profileProgress;
        this.loader = loader;
        this.titleMr = titleMr;
        this.titleMrs = titleMrs;
        this.titleMs = titleMs;
        this.titleError = titleError;
        this.firstNameEditText = firstNameEditText;
        this.firstNameError = firstNameError;
        this.lastNameEditText = lastNameEditText;
        this.lastNameError = lastNameError;
        this.emailEditText = emailEditText;
        this.emailError = emailError;
        this.dateOfBirthField = dateOfBirthField;
        this.dateOfBirthError = dateOfBirthError;
        this.nationalityField = nationalityField;
        this.nationalityError = nationalityError;
        this.countryCodeLayout = countryCodeLayout;
        this.countryFlagImage = countryFlagImage;
        this.countryCodeText = countryCodeText;
        this.mobileEditText = mobileEditText;
        this.mobileDivider = mobileDivider;
        this.mobileError = mobileError;
        this.phoneConflictError = phoneConflictError;
        this.tvVerifyPhoneNumber = tvVerifyPhoneNumber;
        this.saveButton = saveButton;
    }
}
