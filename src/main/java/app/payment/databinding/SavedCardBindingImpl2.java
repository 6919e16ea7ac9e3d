/*
 * Binds a saved payment card view: the card background color, a title whose text, icon, color,
 * clickability and visibility depend on boolean variables, a separator, and the text of three
 * labels including a formatted card number. Eight setters store values in fields inherited from
 * CreditCardViewBinding, and each sets its own bit in mDirtyFlags; invalidateAll sets bit 0x100.
 * executeBindings copies and clears the bits, and each group of views is recomputed only when a
 * bit in its mask is set, every mask including 0x100. Boolean fields are read through safeUnbox,
 * so a null value behaves as false.
 */
package app.payment.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.payment.R;

import java.util.Locale;

import com.teldatec.identity.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class SavedCardBindingImpl2 extends CreditCardViewBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts; six views without binding expressions are looked up by id into
        // slots 7 to 12: four guidelines, the expiry label and the gateway icon.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_start, 7);
        sViewsWithIds.put(R.id.guide_end, 8);
        sViewsWithIds.put(R.id.guide_top, 9);
        sViewsWithIds.put(R.id.guide_bottom, 10);
        sViewsWithIds.put(R.id.tv_expiry_date_label, 11);
        sViewsWithIds.put(R.id.iv_gateway_type, 12);
    }
    // views
    @NonNull
    private final CardView cardRoot;
    @NonNull
    private final ConstraintLayout cardContainer;
    @NonNull
    private final MafTextView cardNumberText;
    @NonNull
    private final View separatorView;

    public SavedCardBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: 0 to 6 are views found by their binding tags, 7 to 12 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SavedCardBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives the views from slots 5, 10, 8, 7, 9, 12, 2, 3 and 11 in
        // its parameter order; a local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
                , (MafTextView) bindings[5]
                , (Guideline) bindings[10]
                , (Guideline) bindings[8]
                , (Guideline) bindings[7]
                , (Guideline) bindings[9]
                , (AppCompatImageView) bindings[12]
                , (MafTextView) bindings[2]
                , (MafTextView) bindings[3]
                , (MafTextView) bindings[11]
        );
        // titleView, numberView and expiryView are inherited from the base class; their tags are
        // cleared just like those of the views held here.
        this.titleView.setTag(null);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.cardContainer = (ConstraintLayout) bindings[1];
        this.cardContainer.setTag(null);
        this.cardNumberText = (MafTextView) bindings[4];
        this.cardNumberText.setTag(null);
        this.separatorView = (View) bindings[6];
        this.separatorView.setTag(null);
        this.numberView.setTag(null);
        this.expiryView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x100, which every mask in executeBindings includes, so the next
                // pass recomputes all views.
                mDirtyFlags = 0x100L;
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

    /**
     * Dispatches a variable id to its setter and returns false for an id this layout doesn't
     * define; null is accepted since every setter takes a boxed type, while a value of another
     * type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.amex == variableId) {
            setAmex((java.lang.Boolean) variable);
        }
        else if (BR.expiry == variableId) {
            setExpiry((java.lang.String) variable);
        }
        else if (BR.nickname == variableId) {
            setNickname((java.lang.String) variable);
        }
        else if (BR.hasBackground == variableId) {
            setHasBackground((java.lang.Boolean) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (BR.cardType == variableId) {
            setCardType((java.lang.String) variable);
        }
        else if (BR.defaultCard == variableId) {
            setDefaultCard((java.lang.Boolean) variable);
        }
        else if (BR.deletable == variableId) {
            setDeletable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, sets its bit under the lock, notifies observers of its BR id
     * and schedules a rebind. Bit 0x1 is tested with mask 0x101, which chooses the container
     * background.
     */
    @Override
    public void setAmex(@Nullable java.lang.Boolean Amex) {
        this.hasBackground = Amex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.amex);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is tested with mask 0x102, which updates cardNumberText.
     */
    @Override
    public void setExpiry(@Nullable java.lang.String Expiry) {
        this.expiry = Expiry;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.expiry);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls in mask 0x144, so the number text is formatted again.
     */
    @Override
    public void setNickname(@Nullable java.lang.String Nickname) {
        this.cardType = Nickname;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.nickname);
        super.requestRebind();
    }
    /**
     * Bit 0x8 falls in mask 0x108, which sets the title's visibility.
     */
    @Override
    public void setHasBackground(@Nullable java.lang.Boolean HasBackground) {
        this.amex = HasBackground;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hasBackground);
        super.requestRebind();
    }
    /**
     * Bit 0x10 drives mask 0x110: the title's icon, text, color and clickability.
     */
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    /**
     * Bit 0x20 drives mask 0x120, the text of expiryView.
     */
    @Override
    public void setCardType(@Nullable java.lang.String CardType) {
        this.nickname = CardType;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.cardType);
        super.requestRebind();
    }
    /**
     * Bit 0x40 also falls in mask 0x144, so the number pattern is chosen again.
     */
    @Override
    public void setDefaultCard(@Nullable java.lang.Boolean DefaultCard) {
        this.deletable = DefaultCard;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.defaultCard);
        super.requestRebind();
    }
    /**
     * Bit 0x80 drives mask 0x180, the separator's visibility.
     */
    @Override
    public void setDeletable(@Nullable java.lang.Boolean Deletable) {
        this.defaultCard = Deletable;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.deletable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared together under the lock; the fields are then read once into
        // locals, so each value stays the same for the rest of this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasBackground = this.hasBackground;
        java.lang.String expiry = this.expiry;
        java.lang.String cardType = this.cardType;
        java.lang.Boolean amex = this.amex;
        java.lang.Boolean selected = this.selected;
        java.lang.String nickname = this.nickname;
        java.lang.Boolean deletable = this.deletable;
        java.lang.Boolean defaultCard = this.defaultCard;
        int titleViewVisibility = 0;
        int selectedBooleanTrueAndroidR_color_default_cardAndroidR_color_black = 0;
        Drawable titleViewCompoundDrawablesTitleViewAndroidContextContextAndroid_R_drawable_ic_default_card_titleViewCompoundDrawablesTitleViewAndroidContextContextAndroid_R_drawable_ic_default_card = null;
        Drawable hasBackgroundBooleanTest0CardContainerAndroidR_drawableBg_blue_cardTest0CardContainerAndroidR_drawableBg_green_card = null;
        java.lang.String defaultCardBooleanTrueTitleViewAndroidContextContextR_string_cc_default_cardTitleViewAndroidContextContextR_string_cc_mark_as_default = null;
        java.lang.String hasBackgroundBooleanTrueStringHolderU202200A0CardType = null;
        boolean selectedBoolean2Gone = false;
        boolean hasBackgroundBooleanFalseHasBackgroundBooleanTrue = false;
        int defaultCardBoolean2Visible = 0;

        // Example: after invalidateAll the flags are 0x100, and 0x100 & 0x101 is nonzero, so the
        // background is chosen even if hasBackground was never set; null unboxes to false, which
        // gives bg_green_card.
        if ((dirtyFlags & 0x101L) != 0) {

                hasBackgroundBooleanFalseHasBackgroundBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(hasBackground);
            if((dirtyFlags & 0x101L) != 0) {
                if(hasBackgroundBooleanFalseHasBackgroundBooleanTrue) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                // read hasBackground ? @drawable/bg_blue_card : @drawable/bg_green_card
                hasBackgroundBooleanTest0CardContainerAndroidR_drawableBg_blue_cardTest0CardContainerAndroidR_drawableBg_green_card = hasBackgroundBooleanFalseHasBackgroundBooleanTrue ? AppCompatResources.getDrawable(cardContainer.getContext(), R.drawable.bg_blue_card) : AppCompatResources.getDrawable(cardContainer.getContext(), R.drawable.bg_green_card);
        }
        if ((dirtyFlags & 0x108L) != 0) {

                boolean amexBoolean = androidx.databinding.ViewDataBinding.safeUnbox(amex);
            if((dirtyFlags & 0x108L) != 0) {
                if(amexBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read amex ? View.VISIBLE : View.GONE
                titleViewVisibility = amexBoolean ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x144L) != 0) {

                boolean deletableBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(deletable);
            if((dirtyFlags & 0x144L) != 0) {
                if(deletableBooleanFalse) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }

                // read String.format(Locale.ENGLISH, deletable ? @string/amex_cc_masked_number : @string/cc_card_number, cardType)
                hasBackgroundBooleanTrueStringHolderU202200A0CardType = java.lang.String.format(Locale.ENGLISH, deletableBooleanFalse ? numberView.getResources().getString(R.string.amex_cc_masked_number) : numberView.getResources().getString(R.string.cc_card_number), cardType);
        }
        if ((dirtyFlags & 0x110L) != 0) {

                // One unboxed selected value decides four title properties at once, and all four
                // are applied together under mask 0x110.
                boolean selectedBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x110L) != 0) {
                if(selectedBooleanTrue) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200L;
                }
            }

                // read selected ? @drawable/ic_default_card : null
                titleViewCompoundDrawablesTitleViewAndroidContextContextAndroid_R_drawable_ic_default_card_titleViewCompoundDrawablesTitleViewAndroidContextContextAndroid_R_drawable_ic_default_card = selectedBooleanTrue ? AppCompatResources.getDrawable(titleView.getContext(), R.drawable.ic_default_card) : null;

                // read !selected
                selectedBoolean2Gone = !selectedBooleanTrue;

                // read selected ? @string/cc_default_card : @string/cc_mark_as_default
                defaultCardBooleanTrueTitleViewAndroidContextContextR_string_cc_default_cardTitleViewAndroidContextContextR_string_cc_mark_as_default = selectedBooleanTrue ? titleView.getResources().getString(R.string.cc_default_card) : titleView.getResources().getString(R.string.cc_mark_as_default);

                // read selected ? @color/default_card_text : @color/black
                selectedBooleanTrueAndroidR_color_default_cardAndroidR_color_black = selectedBooleanTrue ? androidx.databinding.ViewDataBinding.getColorFromResource(titleView, R.color.default_card_text) : androidx.databinding.ViewDataBinding.getColorFromResource(titleView, com.jalladex.carrefouruae.scanning.R.color.black);
        }
        if ((dirtyFlags & 0x180L) != 0) {

                boolean defaultCardBoolean2 = androidx.databinding.ViewDataBinding.safeUnbox(defaultCard);
            if((dirtyFlags & 0x180L) != 0) {
                if(defaultCardBoolean2) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

                // read defaultCard ? View.VISIBLE : View.GONE
                defaultCardBoolean2Visible = defaultCardBoolean2 ? android.view.View.VISIBLE : android.view.View.GONE;
        }

            // Views are written only after all values are computed, and each write repeats the
            // mask of the block that computed its value, so a local left at its initial value is
            // never applied.
            if ((dirtyFlags & 0x110L) != 0) {

                    this.titleView.setClickable(selectedBoolean2Gone);
                    TextViewBindingAdapter.setDrawableStart(this.titleView, titleViewCompoundDrawablesTitleViewAndroidContextContextAndroid_R_drawable_ic_default_card_titleViewCompoundDrawablesTitleViewAndroidContextContextAndroid_R_drawable_ic_default_card);
                    TextViewBindingAdapter.setText(this.titleView, defaultCardBooleanTrueTitleViewAndroidContextContextR_string_cc_default_cardTitleViewAndroidContextContextR_string_cc_mark_as_default);
                    this.titleView.setTextColor(selectedBooleanTrueAndroidR_color_default_cardAndroidR_color_black);
            }
            if ((dirtyFlags & 0x108L) != 0) {

                    this.titleView.setVisibility(titleViewVisibility);
            }
            if ((dirtyFlags & 0x180L) != 0) {

                    this.separatorView.setVisibility(defaultCardBoolean2Visible);
            }
            if ((dirtyFlags & 0x101L) != 0) {

                    // ViewBindingAdapter.setBackground sets the chosen drawable as the container's
                    // background.
                    ViewBindingAdapter.setBackground(this.cardContainer, hasBackgroundBooleanTest0CardContainerAndroidR_drawableBg_blue_cardTest0CardContainerAndroidR_drawableBg_green_card);
            }
            if ((dirtyFlags & 0x120L) != 0) {

                    // expiryView shows the nickname field unchanged; null is passed straight to
                    // setText.
                    TextViewBindingAdapter.setText(this.expiryView, nickname);
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    TextViewBindingAdapter.setText(this.numberView, hasBackgroundBooleanTrueStringHolderU202200A0CardType);
            }
            // cardNumberText receives the expiry field unchanged.
            if ((dirtyFlags & 0x102L) != 0) {

                    TextViewBindingAdapter.setText(this.cardNumberText, expiry);
            }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): hasBackground
        flag 1 (0x2L): expiry
        flag 2 (0x4L): cardType
        flag 3 (0x8L): amex
        flag 4 (0x10L): selected
        flag 5 (0x20L): nickname
        flag 6 (0x40L): deletable
        flag 7 (0x80L): defaultCard
        flag 8 (0x100L): null
    flag mapping end*/
}
