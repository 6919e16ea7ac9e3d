/*
 * Binds a view whose button either starts subscribing or opens an existing subscription, depending
 * on an expanded flag. setExpanded and setSnsModel store their value, mark a dirty bit and
 * schedule a rebind; executeBindings then attaches the click listener and sets four views'
 * visibility from the flag. Clicks come back through _internalCallbackOnClick, which reads the
 * current flag and model when clicked, so a model change needs no rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import callback.ClickActions;
import subscription.ActionCallback;

public class ToggleActionBinding extends SnsPdpViewBinding implements ClickActions.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline1, 6);
        sViewsWithIds.put(R.id.guideline2, 7);
    }
    @Nullable
    private final android.view.View.OnClickListener mClickListener;

    public ToggleActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ToggleActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MafButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (MafTextView) bindings[2]
            , (MafTextView) bindings[5]
            );
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        mClickListener = new ClickActions(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for a full rebind; the setters use 0x1 for expanded and 0x2 for
                // snsModel.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the ones the setters pass to notifyPropertyChanged; the cast to boolean
        // unboxes, so a null value for 169 throws NullPointerException.
        if (169 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (224 == variableId) {
            setSnsModel((ActionCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsExpanded(boolean isExpanded) {
        setExpanded(isExpanded);
    }
    /**
     * Stores the value before marking 0x1, so the rebind that the flag triggers reads the new
     * value; requestRebind schedules executeBindings instead of running it now.
     */
    public void setExpanded(boolean Expanded) {
        this.mIsExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }
    @Override
    public void setSnsModel(@Nullable ActionCallback SnsModel) {
        // Marks 0x2, which executeBindings never tests, so no view is redrawn; the new model takes
        // effect at the next click, when _internalCallbackOnClick reads mSnsModel.
        this.mSnsModel = SnsModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(224);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxIsExpanded = 0;
        boolean isExpanded = false;
        int isExpandedViewGONEViewVISIBLE = 0;

        isExpanded = this.mIsExpanded;
        // 0x5 covers the expanded bit and the full-rebind bit; a change only to snsModel (0x2)
        // skips this block.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if(isExpanded) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // Worked case: isExpanded true gives VISIBLE here and GONE on the next line, false
            // gives the reverse, so each pair of views is always shown opposite the other pair.
            androidxDatabindingViewDataBindingSafeUnboxIsExpanded = ((androidx.databinding.ViewDataBinding.safeUnbox(isExpanded)) ? (View.VISIBLE) : (View.GONE));
            isExpandedViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(isExpanded)) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // expanded shows the right icon and title, collapsed shows the left icon and subtitle
            this.leftIcon.setVisibility(isExpandedViewGONEViewVISIBLE);
            this.rightIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsExpanded);
            this.titleText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsExpanded);
            this.subtitleText.setVisibility(isExpandedViewGONEViewVISIBLE);
        }
    }

    /**
     * Decides from the current fields, not the values of the last rebind, so a setExpanded call
     * that has not been rebound yet already changes what the next click does.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // isExpanded
        boolean isExpanded = false;
        // snsModel
        ActionCallback snsModel = null;
        // snsModelJavaLangObjectNull
        boolean snsModelJavaLangObjectNull = false;
        // isExpanded
        isExpanded = this.mIsExpanded;
        // snsModel
        snsModel = this.mSnsModel;
        // snsModel != null
        snsModelJavaLangObjectNull = (snsModel) != (null);



        // Expanded (subscribed) opens the subscription through onViewSubscriptionClick, otherwise
        // onSubscribeClick starts subscribing. With no snsModel the click does nothing. isExpanded is not changed here and
        // stays as it is until setExpanded is called.
        if(isExpanded) {
                    if(snsModelJavaLangObjectNull) {
                            snsModel.onViewSubscriptionClick();
                    }
        }
        else {
                    if(snsModelJavaLangObjectNull) {
                            snsModel.onSubscribeClick();
                    }
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
