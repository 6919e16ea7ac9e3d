/*
 * Concrete binding for the card form. The constructor locates sixteen views with mapBindings, and
 * each variable setter records a dirty bit and requests a rebind. executeBindings takes a snapshot
 * of the dirty bits, clears them under the lock, derives display values from the four variables
 * and pushes only the view updates whose inputs changed. Card info drives the number, nickname and
 * save switch, and card info plus the view model produce the expiry text. The new-card flag drives
 * the button text, enabled states and visibility, and the length variable sets a max length.
 */
package app.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldatec.features.payment.R;
import com.teldatec.features.payment.cards.data.model.CardInfo;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldatec.identity.BR;
import app.payment.option.CardExpiryUtils;

public class CardFormBindingImpl extends CardFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.tv_card_details, 13);
        viewIdToIndex.put(R.id.til_card_nick_name, 14);
        viewIdToIndex.put(R.id.maf_loader_view, 15);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x10
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.FrameLayout rootLayout;

    public CardFormBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 to 15: the root frame at 0, the bound views at 1 to 12 and
        // the id-only views at 13 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIdToIndex));
    }

    private CardFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, which is why onFieldChange
        // returns false. The array indices must line up with the parameter order of
        // CardFormBinding's constructor.
        super(bindingComponent, root, 0
                , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[12]
                , (com.google.android.material.textfield.TextInputEditText) bindings[10]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.ImageView) bindings[15]
                , (androidx.appcompat.widget.SwitchCompat) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[14]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[13]
        );
        // Each bound view has its tag cleared once it has been captured in the array.
        this.btnSaveCard.setTag(null);
        this.etCardHolderNumberAr.setTag(null);
        this.etCardHolderNumberEn.setTag(null);
        this.etCvv.setTag(null);
        this.etExpiry.setTag(null);
        this.etNickName.setTag(null);
        this.ivCardType.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveCardSwitch.setTag(null);
        this.tilCardDetailsEn.setTag(null);
        this.tilCvv.setTag(null);
        this.tilExpiry.setTag(null);
        this.tilNickName.setTag(null);
        setRootTag(root);
        // Forces a first full binding pass so every bound view reflects the initial null
        // variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the whole-layout bit. Every mask tested in executeBindings (0x15, 0x11,
            // 0x12, 0x18) includes it, so a full invalidation recomputes every view group.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit is set, including the 0x10 left by the
            // constructor until the first pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches generic variable ids to the typed setters. An unknown id returns false, and a
        // value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.cardInfo == variableId) {
            setCardInfo((CardInfo) variable);
        }
        else if (BR.maxNickNameLength == variableId) {
            setMaxNickNameLength((Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CardExpiryUtils.CardFormViewModel) variable);
        }
        else if (BR.isNewCard == variableId) {
            setIsNewCard((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardInfo(@Nullable CardInfo CardInfo) {
        // The field is written before the dirty bit is set, so the next binding pass reads the new
        // value. notifyPropertyChanged informs listeners registered on this binding.
        this.mCardInfo = CardInfo;
        synchronized(this) {
            // Example: bit 0x1 alone matches masks 0x15 and 0x11 but not 0x18 or 0x12. The next
            // pass therefore refreshes the number, nickname, switch and expiry text and leaves the
            // new-card views untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cardInfo);
        super.requestRebind();
    }
    @Override
    public void setMaxNickNameLength(@Nullable Integer MaxNickNameLength) {
        this.mMaxNickNameLength = MaxNickNameLength;
        synchronized(this) {
            // Bit 0x2 matches only mask 0x12, so the next pass updates just the single max-length
            // binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.maxNickNameLength);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CardExpiryUtils.CardFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 matches only mask 0x15, so a new view model only reformats the expiry text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setIsNewCard(@Nullable Boolean IsNewCard) {
        this.mIsNewCard = IsNewCard;
        synchronized(this) {
            // Bit 0x8 matches only mask 0x18: the save button text and the enabled and visibility
            // states.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isNewCard);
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
            // The snapshot and reset happen under the lock, so setters called during this pass
            // mark bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardInfo cardInfo = mCardInfo;
        java.lang.Integer maxNickNameLength = mMaxNickNameLength;
        CardExpiryUtils.CardFormViewModel viewModel = mViewModel;
        java.lang.Boolean isNewCard = mIsNewCard;
        int androidxDatabindingViewDataBindingSafeUnboxMaxNickNameLength = 0;
        java.lang.Integer cardInfoExpiryMonth = null;
        java.lang.String viewModelFormattedExpiry = null;
        java.lang.String cardInfoGetCardNumber = null;
        java.lang.Integer cardInfoExpiryYear = null;
        java.lang.String cardInfoGetNickName = null;
        java.lang.Boolean cardInfoSaveCard = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCardInfoSaveCard = false;
        boolean cardInfoSaveCardNegated = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNewCard = false;
        java.lang.String saveButtonText = null;
        int isNewCardVisibility = 0;

        // Entered for a card info change, a view model change or full invalidation. The inner 0x11
        // test limits the switch and text reads to card info changes.
        if ((dirtyFlags & 0x15L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {

                if (cardInfo != null) {
                    cardInfoSaveCard = cardInfo.getSaveCard();
                    cardInfoGetCardNumber = cardInfo.getCardNumber();
                    cardInfoGetNickName = cardInfo.getNickName();
                }

                // safeUnbox maps a null card or null saveCard to false. The switch is then
                // unchecked and, through the negation, enabled.
                androidxDatabindingViewDataBindingSafeUnboxCardInfoSaveCard = androidx.databinding.ViewDataBinding.safeUnbox(cardInfoSaveCard);
                // read !safeUnbox(cardInfo.getSaveCard())
                cardInfoSaveCardNegated = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidxDatabindingViewDataBindingSafeUnboxCardInfoSaveCard));
            }

                // Month and year are read whenever the card or the view model changed, because
                // formatExpiry needs both. With a null view model the expiry text stays null.
                if (cardInfo != null) {
                    cardInfoExpiryYear = cardInfo.getExpiryYear();
                    cardInfoExpiryMonth = cardInfo.getExpiryMonth();
                }

                if (viewModel != null) {
                    viewModelFormattedExpiry = viewModel.formatExpiry(cardInfoExpiryMonth, cardInfoExpiryYear);
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // A null length unboxes to 0.
                androidxDatabindingViewDataBindingSafeUnboxMaxNickNameLength = androidx.databinding.ViewDataBinding.safeUnbox(maxNickNameLength);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // A null flag unboxes to false, which selects the update string, View.GONE for the
                // card-type icon and CVV layout, and disabled inputs below.
                androidxDatabindingViewDataBindingSafeUnboxIsNewCard = androidx.databinding.ViewDataBinding.safeUnbox(isNewCard);
            if((dirtyFlags & 0x18L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsNewCard) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // read isNewCard ? add_card : update
                saveButtonText = btnSaveCard.getResources().getString(((androidxDatabindingViewDataBindingSafeUnboxIsNewCard) ? (R.string.add_card) : (com.jalladex.carrefouruae.landeria.R.string.update)));
                // read isNewCard ? View.VISIBLE : View.GONE
                isNewCardVisibility = ((androidxDatabindingViewDataBindingSafeUnboxIsNewCard) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.btnSaveCard, saveButtonText);
            // When the flag is false, the number, CVV, expiry and nickname inputs and their
            // layouts are disabled, and the expiry field also stops being clickable.
            this.etCardHolderNumberEn.setEnabled(androidxDatabindingViewDataBindingSafeUnboxIsNewCard);
            this.etCvv.setEnabled(androidxDatabindingViewDataBindingSafeUnboxIsNewCard);
            this.etExpiry.setClickable(androidxDatabindingViewDataBindingSafeUnboxIsNewCard);
            this.etExpiry.setEnabled(androidxDatabindingViewDataBindingSafeUnboxIsNewCard);
            this.etNickName.setEnabled(androidxDatabindingViewDataBindingSafeUnboxIsNewCard);
            this.ivCardType.setVisibility(isNewCardVisibility);
            this.tilCardDetailsEn.setEnabled(androidxDatabindingViewDataBindingSafeUnboxIsNewCard);
            this.tilCvv.setEnabled(androidxDatabindingViewDataBindingSafeUnboxIsNewCard);
            this.tilCvv.setVisibility(isNewCardVisibility);
            this.tilExpiry.setEnabled(androidxDatabindingViewDataBindingSafeUnboxIsNewCard);
            this.tilNickName.setEnabled(androidxDatabindingViewDataBindingSafeUnboxIsNewCard);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The card number goes into etCardHolderNumberAr and the nickname into etNickName; a
            // null card sets both to null.
            TextViewBindingAdapter.setText(this.etCardHolderNumberAr, cardInfoGetCardNumber);
            TextViewBindingAdapter.setText(this.etNickName, cardInfoGetNickName);
            CompoundButtonBindingAdapter.setChecked(this.saveCardSwitch, androidxDatabindingViewDataBindingSafeUnboxCardInfoSaveCard);
            // The switch is enabled only while saveCard unboxes to false, so a card already marked
            // as saved shows a checked, disabled switch.
            this.saveCardSwitch.setEnabled(cardInfoSaveCardNegated);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setMaxLength(this.etCvv, androidxDatabindingViewDataBindingSafeUnboxMaxNickNameLength);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The expiry text is rewritten after card or view model changes and shows
            // formatExpiry's result as it is.
            TextViewBindingAdapter.setText(this.etExpiry, viewModelFormattedExpiry);
        }
    }
    /* flag mapping
        flag 0 (0x1L): cardInfo
        flag 1 (0x2L): maxNickNameLength
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): isNewCard
        flag 4 (0x10L): null
        flags 5-8 (0x20L-0x100L): branches of androidx.databinding.ViewDataBinding.safeUnbox(isNewCard)
    flag mapping end*/
}
