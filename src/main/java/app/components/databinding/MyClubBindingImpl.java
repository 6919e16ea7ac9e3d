/*
 * Binds a card of club header, login, points, cashback and loading views to a MyClubHomeViewModel.
 * setViewModel stores the model and sets its dirty bit. Three LiveData values from the model
 * (title, flag, subtitle) are observed in slots 0 to 2, and each change sets its own bit through
 * onFieldChange. executeBindings takes and clears the bits under the lock, reads only the model
 * values those bits call for, and pushes them to the views. All dirty-flag access shares this
 * object's monitor.
 */
package app.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.n0_2;

import app.myclub.viewholder.ViewBindingAdaptersKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.components.R;
import com.cysanex.base.viewmodel.SingleLiveEvent2;
import com.teldatec.identity.BR;
import app.home.viewmodel.MyClubHomeViewModel;

public class MyClubBindingImpl extends MyClubBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are found by id and placed in slots 17 to 21 of the 22-entry array. Slots
     * 0 to 16 are the views that receive bound values. The id-found views go to the superclass but
     * never have their tags cleared.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_myclub_logo, 17);
        sViewsWithIds.put(R.id.earn_more_text, 18);
        sViewsWithIds.put(R.id.image_mshare_logo_horizontal, 19);
        sViewsWithIds.put(R.id.earn_more_text_horizontal, 20);
        sViewsWithIds.put(R.id.myclub_text, 21);
    }

    /**
     * Starts at -1 so every bit is set and hasPendingBindings is true before the constructor calls
     * invalidateAll. The masks in executeBindings are unions of the bits listed at the end of the
     * class.
     */
    private long dirtyFlags = -1L;

    public MyClubBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private MyClubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed field slots, matching the localFieldIds 0 to 2 handled
        // in onFieldChange.
        super(bindingComponent, root, 3
                , (MafTextView) bindings[18]
                , (MafTextView) bindings[20]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[19]
                , (AppCompatImageView) bindings[11]
                , (AppCompatImageView) bindings[17]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[4]
                , (MafTextView) bindings[9]
                , (MafTextView) bindings[14]
                , (MafTextView) bindings[12]
                , (RelativeLayout) bindings[1]
                , (MafTextView) bindings[13]
                , (MafTextView) bindings[8]
                , (LinearLayout) bindings[21]
                , (MafTextView) bindings[6]
                , (MafTextView) bindings[5]
                , (LinearLayout) bindings[7]
                , (MafButton) bindings[15]
                , (ProgressBar) bindings[16]
                , (CardView) bindings[0]
        );
        // Clears the tags that mapBindings read to locate these seventeen views, slots 0 to 16.
        // setRootTag then stores this binding on the root.
        this.mshareContainer.setTag(null);
        this.subscribedMyClubContainer.setTag(null);
        this.subscribedMyClubDetails.setTag(null);
        this.myClubSectionContainer.setTag(null);
        this.guestMyClubContainer.setTag(null);
        this.unsubscribedText.setTag(null);
        this.loginTitle.setTag(null);
        this.subscribedSection.setTag(null);
        this.headerContainer.setTag(null);
        this.pointsText.setTag(null);
        this.pointsLabel.setTag(null);
        this.cachedLabelView.setTag(null);
        this.loginSubtitle.setTag(null);
        this.cashbackContainer.setTag(null);
        this.loginButton.setTag(null);
        this.progressBar.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 falls inside every mask executeBindings tests (0x18, 0x19, 0x1a, 0x1c), so a
            // full invalidation recomputes every view.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id leaves the binding untouched and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((MyClubHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyClubHomeViewModel ViewModel) {
        // The field is written outside the lock, and only the dirty bit is set inside it. A null
        // model is accepted: the next rebind skips all getters and leaves every int at 0, which as
        // a visibility is View.VISIBLE. It also passes null for the three LiveData slots, dropping
        // their observers.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that viewModel changed. requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot's object is cast to the type named here, so the LiveData registered in slot 0,
        // 1 or 2 must be of that type. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((SingleLiveEvent2<String>) object, fieldId);
            case 1 :
                return onChangeViewModelFlag((SingleLiveEvent2<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((n0_2<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(SingleLiveEvent2<String> ViewModelTitle, int fieldId) {
        // Only a BR._all notification sets the title bit and returns true, which lets the base
        // class request a rebind. Any other field id returns false and leaves the bits alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag(SingleLiveEvent2<Boolean> ViewModelFlag, int fieldId) {
        // Same rule as the title handler, but for the flag bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(n0_2<String> ViewModelSubtitle, int fieldId) {
        // Same rule again, setting the subtitle bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the bits in one synchronized block means a change that lands while
        // views are being written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyClubHomeViewModel viewModel = this.viewModel;
        // These defaults reach the views whenever the model is null: ints stay 0 and objects stay
        // null.
        int viewModelHeaderBackground = 0;
        int viewModelSubscribedVisibility = 0;
        int viewModelCashbackVisibility = 0;
        Integer viewModelCashBackIcon = null;
        int viewModelGuestMyClubSection = 0;
        int viewModelLoginButtonBackground = 0;
        int viewModelMshareVisibility = 0;
        int viewModelLoginButtonText = 0;
        int viewModelLoginTitle = 0;
        int viewModelUnsubscribeVisibility = 0;
        int viewModelSubscribedSectionVisibility = 0;
        int viewModelCachedLabelVisibility = 0;
        int viewModelMyClubVisibility = 0;
        int viewModelPointsVisibility = 0;
        int viewModelLoginButtonTextColor = 0;
        String viewModelCachedLabel = null;
        LiveData<String> viewModelTitle = null;
        String viewModelTitleGetValue = null;
        LiveData<Boolean> viewModelFlag = null;
        Boolean viewModelFlagGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFlagGetValue = false;
        int viewModelFlagVisibility = 0;
        LiveData<String> viewModelSubtitle = null;
        String viewModelSubtitleGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x18 means the model was replaced or everything was invalidated. Only then are the
            // plain getters read: they are not observed, so a LiveData change never re-reads them.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                viewModelHeaderBackground = viewModel.getHeaderBackground();
                viewModelSubscribedVisibility = viewModel.getSubscribedVisibility();
                viewModelCashbackVisibility = viewModel.getCashbackVisibility();
                viewModelCashBackIcon = viewModel.getCashBackIcon();
                viewModelGuestMyClubSection = viewModel.getGuestMyClubSection();
                viewModelLoginButtonBackground = viewModel.getLoginButtonBackground();
                viewModelMshareVisibility = viewModel.getMshareVisibility();
                viewModelLoginButtonText = viewModel.getLoginButtonText();
                viewModelLoginTitle = viewModel.getLoginTitle();
                viewModelUnsubscribeVisibility = viewModel.getUnsubscribeVisibility();
                viewModelSubscribedSectionVisibility = viewModel.getSubscribedSectionVisibility();
                viewModelCachedLabelVisibility = viewModel.getCachedLabelVisibility();
                viewModelMyClubVisibility = viewModel.getMyClubVisibility();
                viewModelPointsVisibility = viewModel.getPointsVisibility();
                viewModelLoginButtonTextColor = viewModel.getLoginButtonTextColor();
                viewModelCachedLabel = viewModel.getCachedLabel();
            }
            // Example: after a title emission the bits are 0x1. 0x1 & 0x19 is nonzero, so the
            // title is re-read. 0x1 & 0x18, & 0x1a and & 0x1c are all zero, so only
            // unsubscribedText is rewritten below.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Observes the current title LiveData in slot 0, replacing any earlier
                    // registration. Passing null when there is no model drops it. LiveData changes
                    // only arrive while the binding has a lifecycle owner.
                    updateLiveDataRegistration(0, viewModelTitle);

                    if (viewModelTitle != null) {
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        viewModelFlag = viewModel.getFlag();
                    }
                    // Same registration for the flag LiveData in slot 1.
                    updateLiveDataRegistration(1, viewModelFlag);

                    if (viewModelFlag != null) {
                        viewModelFlagGetValue = viewModelFlag.getValue();
                    }

                // safeUnbox turns a null Boolean into false, so a missing model or an unset flag
                // hides the progress bar.
                androidxDatabindingViewDataBindingSafeUnboxViewModelFlagGetValue = ViewDataBinding.safeUnbox(viewModelFlagGetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelFlagGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // Example: flag true gives View.VISIBLE; false or null gives View.GONE.
                viewModelFlagVisibility = androidxDatabindingViewDataBindingSafeUnboxViewModelFlagGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    // Same registration for the subtitle LiveData in slot 2.
                    updateLiveDataRegistration(2, viewModelSubtitle);

                    if (viewModelSubtitle != null) {
                        viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                    }
            }
        }
        // Several views share one getter. subscribedMyClubContainer, subscribedMyClubDetails and
        // loginTitle all use the subscribed visibility. loginSubtitle uses the points visibility
        // and the login title resource. So changing one getter moves each of these views.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mshareContainer.setVisibility(viewModelMshareVisibility);
            this.subscribedMyClubContainer.setVisibility(viewModelSubscribedVisibility);
            this.subscribedMyClubDetails.setVisibility(viewModelSubscribedVisibility);
            this.myClubSectionContainer.setVisibility(viewModelMyClubVisibility);
            this.guestMyClubContainer.setVisibility(viewModelGuestMyClubSection);
            this.unsubscribedText.setVisibility(viewModelUnsubscribeVisibility);
            this.loginTitle.setVisibility(viewModelSubscribedVisibility);
            ViewBindingAdaptersKt.setTextFromRes(this.loginTitle, viewModelLoginTitle);
            this.subscribedSection.setVisibility(viewModelSubscribedSectionVisibility);
            ViewBindingAdaptersKt.setViewBackground(this.headerContainer, viewModelHeaderBackground);
            this.pointsLabel.setVisibility(viewModelPointsVisibility);
            TextViewBindingAdapter.setText(this.cachedLabelView, viewModelCachedLabel);
            this.cachedLabelView.setVisibility(viewModelCachedLabelVisibility);
            this.loginSubtitle.setVisibility(viewModelPointsVisibility);
            ViewBindingAdaptersKt.setTextFromRes(this.loginSubtitle, viewModelLoginTitle);
            this.cashbackContainer.setVisibility(viewModelCashbackVisibility);
            ViewBindingAdaptersKt.setViewBackground(this.loginButton, viewModelLoginButtonBackground);
            ViewBindingAdaptersKt.setTextFromRes(this.loginButton, viewModelLoginButtonText);
            ViewBindingAdaptersKt.setButtonTextColor(this.loginButton, viewModelLoginButtonTextColor);
            ViewBindingAdaptersKt.setButtonEndDrawable(this.loginButton, viewModelCashBackIcon);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Runs for a title emission, a new model or a full invalidation; the title text feeds
            // unsubscribedText only.
            ViewBindingAdaptersKt.setPriceText(this.unsubscribedText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The same subtitle value is written to both pointsText and pointsLabel.
            ViewBindingAdaptersKt.setPriceText(this.pointsText, viewModelSubtitleGetValue);
            ViewBindingAdaptersKt.setPriceText(this.pointsLabel, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Tested with 0x1a, so a flag emission, a new model or a full invalidation all update
            // the spinner.
            this.progressBar.setVisibility(viewModelFlagVisibility);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.flag
        flag 2 (0x4L): viewModel.subtitle
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.flag is false
        flag 6 (0x40L): viewModel.flag is true
    flag mapping end*/
}
