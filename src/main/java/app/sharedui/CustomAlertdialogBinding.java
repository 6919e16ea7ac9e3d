/*
 * Pushes the title, message, button texts and a click listener into the custom alert dialog
 * layout, applying only what changed since the last pass. Each typed setter stores its value, sets
 * its own dirty bit and requests a rebind. executeBindings then takes and clears the flags under
 * the lock and updates just the views whose bit, or the invalidate-all bit 0x20, is set. Values
 * therefore go through the setters and appear once the scheduled pass runs.
 */
package app.sharedui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics4.CustomAlertDialog;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Binds custom_alertdialog: the title, message and two button texts, and the buttons' clicks
 * forwarded to the dialog given as listener.
 */
public class CustomAlertdialogBinding extends ViewDataBinding {
    @NonNull
    public final MafTextView titleText;
    @NonNull
    public final MafTextView messageText;
    @NonNull
    public final MafButton negativeButton;
    @NonNull
    public final MafButton positiveButton;
    @NonNull
    private final LinearLayout mboundView0;

    @Nullable
    private String mTitle;
    @Nullable
    private String mMessage;
    @Nullable
    private String mNegativeButtonMessage;
    @Nullable
    private String mPositiveButtonMessage;
    @Nullable
    private CustomAlertDialog mListener;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CustomAlertdialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With null includes and a null id map, all five views are found by their binding tags,
        // filling slot 0 with the root through slot 4 with the positive button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private CustomAlertdialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so no field change ever
        // triggers a rebind here.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (MafTextView) bindings[1];
        // Each view's marker tag is cleared right after mapping.
        this.titleText.setTag(null);
        this.messageText = (MafTextView) bindings[2];
        this.messageText.setTag(null);
        this.negativeButton = (MafButton) bindings[3];
        this.negativeButton.setTag(null);
        this.positiveButton = (MafButton) bindings[4];
        this.positiveButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 sits above the five setter bits, and every mask in executeBindings includes it,
            // so a full pass rewrites all texts and both click listeners.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns false, so values must be passed through the typed setters below.
        return false;
    }

    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            // The bits are 0x1 for the title, 0x2 for the message, 0x4 for the negative text, 0x8
            // for the positive text and 0x10 for the listener. Setters OR them in, so several
            // changes made before one pass are applied together.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setMessage(@Nullable String message) {
        this.mMessage = message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setNegativeButtonMessage(@Nullable String negativeButtonMessage) {
        this.mNegativeButtonMessage = negativeButtonMessage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public void setPositiveButtonMessage(@Nullable String positiveButtonMessage) {
        this.mPositiveButtonMessage = positiveButtonMessage;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    public void setListener(@Nullable CustomAlertDialog listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    public String getMessage() {
        return mMessage;
    }

    @Nullable
    public String getNegativeButtonMessage() {
        return mNegativeButtonMessage;
    }

    @Nullable
    public String getPositiveButtonMessage() {
        return mPositiveButtonMessage;
    }

    @Nullable
    public CustomAlertDialog getListener() {
        return mListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and then zeroing inside the lock lets setters called during the pass set
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after setTitle and setListener the flags are 0x11, so only the title text
        // and the two click listeners are updated.
        if ((dirtyFlags & 0x21L) != 0) {
            titleText.setText(mTitle);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            messageText.setText(mMessage);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            negativeButton.setText(mNegativeButtonMessage);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            positiveButton.setText(mPositiveButtonMessage);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            final CustomAlertDialog listener = mListener;
            // A null listener removes both click handlers. Otherwise the captured listener
            // receives negative and positive clicks until another listener is bound and a pass
            // runs.
            negativeButton.setOnClickListener(listener == null ? null : v -> listener.onNegativeButtonClick());
            positiveButton.setOnClickListener(listener == null ? null : v -> listener.onPositiveButtonClick());
        }
    }
}
