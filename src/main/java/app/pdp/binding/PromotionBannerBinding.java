/*
 * Binds a promotion banner that shows either an image or a text line, depending on the
 * PromotionBanner type. bindPromotion stores the banner, marks bit 2 and requests a rebind, and
 * invalidateAll marks bit 4; executeBindings works only when one of these bits (mask 6) is set. It
 * reads the type, message and image URL, derives visibilities for the image and the text
 * container, and hands the URL and text to PromotionBannerAdapter. setOwnerView only stores a view
 * and never triggers a rebind.
 */
package app.pdp.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalladex.carrefouruae.feature.pdp.domain.model.PromotionBanner;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.pdp.adapter.PromotionBannerAdapter;
import com.teldatec.identity.BR;

public class PromotionBannerBinding extends OfferBannerBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings finds all 4 views by their binding tags: root, image, container
     * and text.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final MafTextView mboundView3;

    public PromotionBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void bindPromotion(@Nullable PromotionBanner promotion) {
        this.mPromotion = promotion;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.promotion);
        super.requestRebind();
    }

    /**
     * Assigns mRoot directly without marking a dirty bit or calling requestRebind, so this call
     * does not refresh the views.
     */
    public void setOwnerView(@Nullable View ownerView) {
        mRoot = ownerView;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        PromotionBanner promotion = this.mPromotion;
        String promotionText = null;
        boolean hasTextMessage = false;
        // Nonzero when bindPromotion (bit 2) or invalidateAll (bit 4) ran since the last pass.
        long promotionChanged = dirtyFlags & 6L;
        String textMessage;
        String imageUrl;
        int textVisibility;
        int imageVisibility;

        if (promotionChanged != 0L) {
            String type;
            if (promotion != null) {
                type = promotion.getType();
                textMessage = promotion.getTextMsg();
                imageUrl = promotion.getImageUrl();
            } else {
                imageUrl = null;
                type = null;
                textMessage = null;
            }

            boolean isSimpleText;
            boolean isImagePromo;
            // The type is matched ignoring case, so "simple_text" also counts; any other type, or
            // none, matches neither.
            if (type != null) {
                isSimpleText = type.equalsIgnoreCase("SIMPLE_TEXT");
                isImagePromo = type.equalsIgnoreCase("IMAGE_PROMO");
            } else {
                isImagePromo = false;
                isSimpleText = false;
            }

            if (promotionChanged != 0L) {
                if (isSimpleText) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }

            if ((dirtyFlags & 6L) != 0L) {
                if (isImagePromo) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            // A null message becomes an empty string below, so setBannerText never receives null.
            hasTextMessage = textMessage != null;

            if ((dirtyFlags & 6L) != 0L) {
                if (hasTextMessage) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // The text container is shown only for simple text banners, the image only for image promos
            textVisibility = isSimpleText ? 0 : View.GONE;
            imageVisibility = isImagePromo ? 0 : View.GONE;
        } else {
            // These defaults are never applied, because the view updates below run under the same
            // mask.
            imageUrl = null;
            textMessage = null;
            imageVisibility = 0;
            textVisibility = 0;
        }

        // Example: type "IMAGE_PROMO", URL u and no message give an image that is VISIBLE with u
        // loaded, a GONE container and an empty text; a null banner makes both GONE with a null
        // URL.
        if ((dirtyFlags & 6L) != 0L) {
            promotionText = hasTextMessage ? textMessage : "";
        }

        if ((dirtyFlags & 6L) != 0L) {
            this.image.setVisibility(imageVisibility);
            PromotionBannerAdapter.loadBannerImage(this.image, imageUrl);

            this.container.setVisibility(textVisibility);
            PromotionBannerAdapter.setBannerText(this.mboundView3, promotionText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // ownerView expects a View and promotion expects a PromotionBanner, and a wrong type
        // throws ClassCastException; any other id returns false.
        if (BR.ownerView == variableId) {
            setOwnerView((View) value);
        } else if (BR.promotion == variableId) {
            bindPromotion((PromotionBanner) value);
        } else variableSet = false;

        return variableSet;
    }

    private PromotionBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot 1 becomes the image and slot 2 the text container in the parent; slots 0 and 3 stay
        // here as private fields.
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[1], (LinearLayoutCompat) bindings[2]);
        this.image.setTag(null);
        this.container.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (MafTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
