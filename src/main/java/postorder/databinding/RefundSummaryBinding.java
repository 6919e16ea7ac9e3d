/*
 * Fills a return-request summary screen from four variables: an acceptance flag, the returned
 * item, the create-return response and the request's view model. Each setter stores its value,
 * sets one bit of dirtyFlags (1, 2, 4 or 8) and asks for a rebind, and invalidateAll sets 0x10,
 * which every group mask includes. executeBindings takes and clears the mask under the lock,
 * computes texts and visibilities only for groups whose mask matches, then writes each group's
 * views. Prices join amounts from the response with the currency of the view model's order, so
 * they are recomputed when either source changes.
 */
package postorder.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.cysanex.base.utils.TextViewBindingsKt;
import com.teldatec.features.postorder.R;
import com.teldatec.features.postorder.data.models.orderhistory.Consignment;
import com.teldatec.features.postorder.data.models.orderhistory.Item;
import com.teldatec.features.postorder.data.models.orderhistory.LangString;
import com.teldatec.features.postorder.data.models.orderhistory.Location;
import com.teldatec.features.postorder.data.models.orderhistory.Order;
import com.teldatec.features.postorder.data.models.returncreation.CreateReturnResponse;
import com.teldatec.features.postorder.data.models.returncreation.PaymentRefundMode;
import com.teldatec.features.postorder.data.models.returncreation.ResponseItemEligibleFlags;
import com.teldatec.features.postorder.data.models.returncreation.ReturnItem;
import com.teldatec.features.postorder.data.models.returncreation.ReturnMethod;
import com.teldatec.features.postorder.data.models.returncreation.ReturnReason;

import app.pricing.PriceFormatter;
import adapters.RecyclerBindings;
import com.teldatec.identity.BR;
import orders.ui.OrderBindingsKt;
import postorder.returns.state.ReturnRequestState;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

public class RefundSummaryBinding extends ReturnItemDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        // Views found by id take slots 34 to 43 of the mapped array; the lower slots cast in the
        // constructor come from tagged views.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_return_id_label, 34);
        VIEWS_WITH_IDS.put(R.id.textView20, 35);
        VIEWS_WITH_IDS.put(R.id.tv_summary_heading, 36);
        VIEWS_WITH_IDS.put(R.id.tv_shipment_label, 37);
        VIEWS_WITH_IDS.put(R.id.frameLayout, 38);
        VIEWS_WITH_IDS.put(R.id.textView24, 39);
        VIEWS_WITH_IDS.put(R.id.textView15, 40);
        VIEWS_WITH_IDS.put(R.id.divider_summary_1, 41);
        VIEWS_WITH_IDS.put(R.id.textVixew1s, 42);
        VIEWS_WITH_IDS.put(R.id.btn_keep_shopping, 43);
    }

    private final LinearLayout headerLayout;
    private final MafTextView statusHeadline;
    private final MafTextView pickupName;
    private final View pickupDivider;
    private final MafTextView pickupAddressLabel;
    private final MafTextView pickupAddressText;
    private final View addressDivider;
    private final MafTextView pickupTimeLabel;
    private final MafTextView pickupTimeText;
    private final View contactDivider;
    private final MafTextView contactLabel;
    private final RecyclerView itemsList;
    private final View itemsDivider;
    private final MafTextView quantityValueText;
    private final MafTextView reasonText;
    private final LinearLayout refundLayout;
    private final MafTextView refundNoteText;
    private final MafTextView paymentMethodText;
    private final View paymentDivider;
    private final MafTextView refundLabelText;
    /**
     * Starts at -1, every bit set, until the constructor's invalidateAll replaces it with 0x10.
     */
    private long dirtyFlags = -1;

    public RefundSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // 44 slots, indexes 0 to 43, one for each view the constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, INCLUDES, VIEWS_WITH_IDS));
    }

    private RefundSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these arguments must match the parent's constructor, and each cast must
        // match the view type in its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (MafButton) bindings[43]
                , (View) bindings[32]
                , (View) bindings[41]
                , (FrameLayout) bindings[38]
                , (AppCompatImageView) bindings[23]
                , (MafTextView) bindings[31]
                , (MafTextView) bindings[40]
                , (MafTextView) bindings[29]
                , (MafTextView) bindings[30]
                , (MafTextView) bindings[35]
                , (MafTextView) bindings[3]
                , (MafTextView) bindings[39]
                , (MafTextView) bindings[42]
                , (MafTextView) bindings[33]
                , (MafTextView) bindings[6]
                , (MafTextView) bindings[2]
                , (MafTextView) bindings[24]
                , (MafTextView) bindings[4]
                , (MafTextView) bindings[21]
                , (MafTextView) bindings[34]
                , (MafTextView) bindings[37]
                , (MafTextView) bindings[22]
                , (MafTextView) bindings[36]
                , (View) bindings[5]
        );
        // Clears the lookup tag on each tagged view once the view is held in a field, first the
        // parent's views and then this class's own.
        this.viewTopStatus.setTag((Object) null);
        this.ivReturnImage.setTag((Object) null);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag((Object) null);
        this.statusHeadline = (MafTextView) bindings[1];
        this.statusHeadline.setTag((Object) null);
        this.pickupName = (MafTextView) bindings[10];
        this.pickupName.setTag((Object) null);
        this.pickupDivider = (View) bindings[11];
        this.pickupDivider.setTag((Object) null);
        this.pickupAddressLabel = (MafTextView) bindings[12];
        this.pickupAddressLabel.setTag((Object) null);
        this.pickupAddressText = (MafTextView) bindings[13];
        this.pickupAddressText.setTag((Object) null);
        this.addressDivider = (View) bindings[14];
        this.addressDivider.setTag((Object) null);
        this.pickupTimeLabel = (MafTextView) bindings[15];
        this.pickupTimeLabel.setTag((Object) null);
        this.pickupTimeText = (MafTextView) bindings[16];
        this.pickupTimeText.setTag((Object) null);
        this.contactDivider = (View) bindings[17];
        this.contactDivider.setTag((Object) null);
        this.contactLabel = (MafTextView) bindings[18];
        this.contactLabel.setTag((Object) null);
        this.itemsList = (RecyclerView) bindings[19];
        this.itemsList.setTag((Object) null);
        this.itemsDivider = (View) bindings[20];
        this.itemsDivider.setTag((Object) null);
        this.quantityValueText = (MafTextView) bindings[25];
        this.quantityValueText.setTag((Object) null);
        this.reasonText = (MafTextView) bindings[26];
        this.reasonText.setTag((Object) null);
        this.refundLayout = (LinearLayout) bindings[27];
        this.refundLayout.setTag((Object) null);
        this.refundNoteText = (MafTextView) bindings[28];
        this.refundNoteText.setTag((Object) null);
        this.paymentMethodText = (MafTextView) bindings[7];
        this.paymentMethodText.setTag((Object) null);
        this.paymentDivider = (View) bindings[8];
        this.paymentDivider.setTag((Object) null);
        this.refundLabelText = (MafTextView) bindings[9];
        this.refundLabelText.setTag((Object) null);
        this.tvStoreCreditValue.setTag((Object) null);
        this.tvOrderPrice.setTag((Object) null);
        this.tvStoreCreditTitle.setTag((Object) null);
        this.tvStatusTitle.setTag((Object) null);
        this.tvOrderTotalPrice.setTag((Object) null);
        this.tvNoteMessage.setTag((Object) null);
        this.tvReturnIdValue.setTag((Object) null);
        this.tvViewItemDetail.setTag((Object) null);
        this.tvNameTitle.setTag((Object) null);
        this.tvReturnIdTitle.setTag((Object) null);
        this.tvViewReturnDetail.setTag((Object) null);
        this.dividerTop.setTag((Object) null);
        this.setRootTag(root);
        // Sets the full-refresh bit, so the first pass fills every group.
        this.invalidateAll();
    }

    @Override
    public void setAddress(@Nullable ReturnRequestState Address) {
        // The view model is kept in mAddress and announced under BR.address. It drives
        // every group under masks 0x18 and 0x1c.
        this.mAddress = Address;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BR.address);
        super.requestRebind();
    }

    @Override
    public void setIsAccepted(@Nullable Boolean IsAccepted) {
        this.mIsAccepted = IsAccepted;
        synchronized (this) {
            // Bit 1 reruns the refund note text group (mask 0x11).
            dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.isAccepted);
        super.requestRebind();
    }

    @Override
    public void setCurrent(@Nullable CreateReturnResponse ReturnResponse) {
        this.mCurrent = ReturnResponse;
        synchronized (this) {
            // Bit 4 reruns the contact and pick-up cost group (mask 0x14) and the price group
            // (mask 0x1c).
            dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.current);
        super.requestRebind();
    }

    @Override
    public void setReturnItem(@Nullable ReturnItem ReturnItem) {
        this.mReturnItem = ReturnItem;
        synchronized (this) {
            // Bit 2 reruns only the seller text (mask 0x12).
            dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.returnItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so a change made inside a bound object shows only after
        // its setter or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the mask under the same lock the setters use; a setter that runs after
        // this point sets a fresh bit and requests another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean isAccepted = this.mIsAccepted;
        ReturnItem returnItem = this.mReturnItem;
        CreateReturnResponse returnResponse = this.mCurrent;
        ReturnRequestState viewModel = this.mAddress;
        String refundNote = null;
        // Example: setIsAccepted(null) sets bit 1, and safeUnbox turns null into false, so the
        // non-wallet note string is chosen.
        if ((dirtyFlags & 0x0000000000000011L) != 0) {
            boolean safeUnboxIsAccepted = ViewDataBinding.safeUnbox(isAccepted);
            if ((dirtyFlags & 0x0000000000000011L) != 0) {
                if (safeUnboxIsAccepted) {
                    dirtyFlags |= 0x0000000000004000L;
                } else {
                    dirtyFlags |= 0x0000000000002000L;
                }
            }

            if (safeUnboxIsAccepted) {
                refundNote = this.refundNoteText.getResources().getString(R.string.refund_summary_blue_note_wallet);
            } else {
                refundNote = this.refundNoteText.getResources().getString(R.string.refund_summary_blue_note);
            }
        }
        String sellerText = null;
        if ((dirtyFlags & 0x0000000000000012L) != 0) {
            String sellerNameItem = null;
            if (returnItem != null) {
                sellerNameItem = returnItem.getSoldBy();
            }
            // Runs even when returnItem is null, so the seller argument passed to the format
            // string can be null.
            sellerText = this.tvViewReturnDetail.getResources().getString(R.string.from_seller, sellerNameItem);
        }

        String returnNumberItem = null;
        String emailSupport = null;
        String callUsAt = null;
        int contactVisibility = 0;
        Double pickUpCost = null;
        boolean pickUpCostIsNull = false;
        String currencyCode = null;
        String formattedRefundAmount = null;
        String formattedTotalRefundAmount = null;
        String locationAddress = null;
        List<Bitmap> largePhotos = null;
        int largePhotosSize = 0;
        String returnMethodName = null;
        String pickUpTimeDetails = null;
        String paymentMethodName = null;
        double amount = 0.0;
        boolean isSelectedItemByWeight = false;
        String imageUrlItem = null;
        String headlineFood = null;
        String reasonMessage = null;
        String productNameText = null;
        int refundNoteVisibility = 0;
        int pickupVisibility = 0;
        int storeReturnVisibility = 0;
        int returnMethodVisibility = 0;
        int returnLocationVisibility = 0;
        int imageUploadVisibility = 0;
        // 0x1c matches when the response, the view model or everything is dirty; the inner 0x14
        // and 0x18 checks narrow the work to what each source feeds.
        if ((dirtyFlags & 0x000000000000001cL) != 0) {
            if ((dirtyFlags & 0x0000000000000014L) != 0) {
                // A null response leaves the id, email and phone null, and a null phone hides the
                // contact rows.
                if (returnResponse != null) {
                    returnNumberItem = returnResponse.getRma();
                    emailSupport = returnResponse.getEmailId();
                    callUsAt = returnResponse.getContactNumber();
                }
                boolean callUsAtIsNull = callUsAt == null;

                if ((dirtyFlags & 0x0000000000000014L) != 0) {
                    if (callUsAtIsNull) {
                        dirtyFlags |= 0x0000000004000000L;
                    } else {
                        dirtyFlags |= 0x0000000002000000L;
                    }
                }

                // Contact rows are hidden when there is no phone number
                if (callUsAtIsNull) {
                    contactVisibility = View.GONE;
                } else {
                    contactVisibility = View.VISIBLE;
                }
            }

            Double refundAmount = null;
            Double totalRefundAmount = null;
            // Read whenever 0x1c matches, because the formatted amounts below need the response's
            // amounts and the order's currency together.
            if (returnResponse != null) {
                refundAmount = returnResponse.getRefundAmount();
                totalRefundAmount = returnResponse.getTotalRefundAmount();
                pickUpCost = returnResponse.getPickUPCost();
            }
            Order order = null;
            if (viewModel != null) {
                order = viewModel.getOrder();
            }
            if ((dirtyFlags & 0x0000000000000014L) != 0) {
                // Computed only when the response is dirty; when only the view model changed,
                // pickUpCostIsNull stays false and the cost visibility is not rewritten.
                pickUpCostIsNull = pickUpCost == null;
                if ((dirtyFlags & 0x0000000000000014L) != 0) {
                    if (pickUpCostIsNull) {
                        dirtyFlags |= 0x0000000000100000L;
                    } else {
                        // Bit 0x80000 marks a cost that is present; it is the one branch bit read
                        // later, when the cost is tested for zero.
                        dirtyFlags |= 0x0000000000080000L;
                    }
                }
            }
            if (order != null) {
                currencyCode = order.getCurrencyCode();
            }
            // Example: a refund amount of 12.5 from the response is formatted with the order's
            // currency code; a null view model or order passes a null currency code to the
            // formatter.
            formattedRefundAmount = PriceFormatter.formatPrice(getRoot().getContext(), refundAmount, currencyCode);
            formattedTotalRefundAmount = PriceFormatter.formatPrice(getRoot().getContext(), totalRefundAmount, currencyCode);

            // A null order or location leaves the address null, and the address text is set to
            // null.
            if ((dirtyFlags & 0x0000000000000018L) != 0) {
                Location returnOrderLocationModel = null;
                if (order != null) {
                    returnOrderLocationModel = order.getLocation();
                }
                if (returnOrderLocationModel != null) {
                    locationAddress = returnOrderLocationModel.getAddress();
                }
            }

            if ((dirtyFlags & 0x0000000000000018L) != 0) {
                Consignment consignment = null;
                ReturnReason selectedReason = null;
                ReturnMethod returnMethodModel = null;
                String pickUpTime = null;
                PaymentRefundMode refundMode = null;
                ResponseItemEligibleFlags flagsModel = null;
                Double updatedUserAmount = null;
                Item item = null;
                String refundReference = null;
                if (viewModel != null) {
                    // With a null view model every value here stays null; later the flags unbox to
                    // false and the lists have size 0.
                    consignment = viewModel.getConsignment();
                    largePhotos = viewModel.getLargePhotos();
                    selectedReason = viewModel.getSelectedReason();
                    returnMethodModel = viewModel.getReturnMethod();
                    pickUpTime = viewModel.getReasonText();
                    refundMode = viewModel.getRefundMode();
                    flagsModel = viewModel.getItemEligibilityFlags();
                    updatedUserAmount = viewModel.getRefundAmount();
                    item = viewModel.getSelectedItem();
                    refundReference = viewModel.getRefundReference();
                }

                // Both flags take the same consignment value: one drives the headline and note
                // visibility, the other is passed to the location check.
                boolean isFoodConsignment = false;
                boolean isFoodConsignmentForLocation = false;
                if (consignment != null) {
                    isFoodConsignmentForLocation = consignment.isFoodConsignment();
                    isFoodConsignment = consignment.isFoodConsignment();
                }
                if ((dirtyFlags & 0x0000000000000018L) != 0) {
                    if (isFoodConsignment) {
                        dirtyFlags |= 0x0000000000000040L;
                    } else {
                        dirtyFlags |= 0x0000000000000020L;
                    }
                }

                // A null photo list leaves the size at 0.
                if (largePhotos != null) {
                    largePhotosSize = largePhotos.size();
                }

                String reasonName = null;
                if (selectedReason != null) {
                    reasonName = selectedReason.getReasonName();
                }

                String returnMethodId = null;
                if (returnMethodModel != null) {
                    returnMethodName = returnMethodModel.getName();
                    returnMethodId = returnMethodModel.getId();
                }

                pickUpTimeDetails = this.pickupTimeText.getResources()
                        .getString(R.string.pick_up_time_details, pickUpTime);

                if (refundMode != null) {
                    paymentMethodName = refundMode.getCardInfoOrName();
                }

                Boolean imageUploadEnabled = null;
                Boolean returnMethodEnabled = null;

                if (flagsModel != null) {
                    imageUploadEnabled = flagsModel.getImageUploadEnabled();
                    returnMethodEnabled = flagsModel.getReturnMethodEnabled();
                }

                // A null refund amount leaves the quantity shown at 0.0.
                if (updatedUserAmount != null) {
                    amount = updatedUserAmount;
                }

                LangString productNameLang = null;
                if (item != null) {
                    isSelectedItemByWeight = item.isByWeight();
                    productNameLang = item.getProductName();
                    imageUrlItem = item.getImageUrl();
                }

                // Food consignments are refunded instead of returned
                if (isFoodConsignment) {
                    headlineFood = this.statusHeadline.getResources()
                            .getString(R.string.your_refund_request_is_placed);
                } else {
                    headlineFood = this.statusHeadline.getResources()
                            .getString(R.string.your_return_request_is_placed);
                }

                reasonMessage = this.reasonText.getResources()
                        .getString(R.string.return_reason_formatter, reasonName);

                // Calling equals on the literal keeps a null method id from throwing; a null id
                // gives false for both checks.
                boolean isPickup = "PICKUP".equals(returnMethodId);
                boolean isStoreReturn = "STORERETURN".equals(returnMethodId);
                // Null flags unbox to false, which hides their rows.
                boolean isImageUploadEnabled = ViewDataBinding.safeUnbox(imageUploadEnabled);
                boolean isReturnMethodEnabled = ViewDataBinding.safeUnbox(returnMethodEnabled);

                if ((dirtyFlags & 0x0000000000000018L) != 0) {
                    if (isFoodConsignment) {
                        dirtyFlags |= 0x0000000000000100L;
                    } else {
                        dirtyFlags |= 0x0000000000000080L;
                    }
                }
                if ((dirtyFlags & 0x0000000000000018L) != 0) {
                    if (isPickup) {
                        dirtyFlags |= 0x0000000000010000L;
                    } else {
                        dirtyFlags |= 0x0000000000008000L;
                    }
                }
                if ((dirtyFlags & 0x0000000000000018L) != 0) {
                    if (isStoreReturn) {
                        dirtyFlags |= 0x0000000000000400L;
                    } else {
                        dirtyFlags |= 0x0000000000000200L;
                    }
                }
                if ((dirtyFlags & 0x0000000000000018L) != 0) {
                    if (isImageUploadEnabled) {
                        dirtyFlags |= 0x0000000000400000L;
                    } else {
                        dirtyFlags |= 0x0000000000200000L;
                    }
                }
                if ((dirtyFlags & 0x0000000000000018L) != 0) {
                    if (isReturnMethodEnabled) {
                        dirtyFlags |= 0x0000000001000000L;
                    } else {
                        dirtyFlags |= 0x0000000000800000L;
                    }
                }

                boolean canShowReturnLocation = false;
                if (returnMethodModel != null) {
                    // Without a return method the location divider stays hidden.
                    canShowReturnLocation = returnMethodModel.canShowReturnLocation(isFoodConsignmentForLocation, returnMethodId);
                }

                if ((dirtyFlags & 0x0000000000000018L) != 0) {
                    if (canShowReturnLocation) {
                        dirtyFlags |= 0x0000000000001000L;
                    } else {
                        dirtyFlags |= 0x0000000000000800L;
                    }
                }

                if (productNameLang != null) {
                    // Takes the product name's text using the view model's refund reference.
                    productNameText = productNameLang.getString(refundReference);
                }

                // Example: a food consignment with method id PICKUP and image upload true shows
                // the refund layout and note, the address and time rows, and the photo list, while
                // the store-return divider stays hidden.
                refundNoteVisibility = isFoodConsignment ? View.VISIBLE : View.GONE;

                pickupVisibility = isPickup ? View.VISIBLE : View.GONE;

                storeReturnVisibility = isStoreReturn ? View.VISIBLE : View.GONE;

                returnMethodVisibility = isReturnMethodEnabled ? View.VISIBLE : View.GONE;

                returnLocationVisibility = canShowReturnLocation ? View.VISIBLE : View.GONE;

                imageUploadVisibility = isImageUploadEnabled ? View.VISIBLE : View.GONE;
            }
        }

        // The pick-up cost rows stay hidden when the cost is missing or zero
        boolean hidePickUpCost = false;
        // Example: a pick-up cost of 0.0 sets bit 0x80000 and unboxes to 0.0, so the rows hide;
        // 7.5 keeps them visible; null never sets 0x80000 and is hidden just below through
        // pickUpCostIsNull.
        if ((dirtyFlags & 0x0000000000080000L) != 0) {
            hidePickUpCost = ViewDataBinding.safeUnbox(pickUpCost) == 0.0;
        }
        int pickUpCostVisibility = 0;
        if ((dirtyFlags & 0x0000000000000014L) != 0) {
            if (pickUpCostIsNull) {
                hidePickUpCost = true;
            }
            if ((dirtyFlags & 0x0000000000000014L) != 0) {
                if (hidePickUpCost) {
                    dirtyFlags |= 0x0000000000040000L;
                } else {
                    dirtyFlags |= 0x0000000000020000L;
                }
            }
            pickUpCostVisibility = hidePickUpCost ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x0000000000000014L) != 0) {
            // The pick-up cost drives viewTopStatus and the store-credit views; whether a phone
            // number is present drives tvStatusTitle, tvNameTitle and dividerTop.
            this.viewTopStatus.setVisibility(pickUpCostVisibility);
            this.tvStoreCreditValue.setVisibility(pickUpCostVisibility);
            this.tvStoreCreditTitle.setVisibility(pickUpCostVisibility);
            this.tvStatusTitle.setVisibility(contactVisibility);
            TextViewBindingAdapter.setText(this.tvNoteMessage, emailSupport);
            TextViewBindingAdapter.setText(this.tvReturnIdValue, returnNumberItem);
            this.tvNameTitle.setVisibility(contactVisibility);
            TextViewBindingAdapter.setText(this.tvNameTitle, callUsAt);
            this.dividerTop.setVisibility(contactVisibility);
        }
        if ((dirtyFlags & 0x0000000000000018L) != 0) {
            // The return-method flag drives pickupName, pickupDivider and refundLabelText. PICKUP
            // drives the address rows, the time rows and paymentDivider. Image upload drives
            // contactDivider, contactLabel and itemsList. STORERETURN drives itemsDivider; the Return ID
            // label stays beside the return's number whatever the method.
            RecyclerBindings.bindImage(this.ivReturnImage, imageUrlItem);
            this.statusHeadline.setText(headlineFood);
            this.pickupName.setVisibility(returnMethodVisibility);
            TextViewBindingAdapter.setText(this.pickupName, returnMethodName);
            this.pickupDivider
                    .setVisibility(returnMethodVisibility);
            this.pickupAddressLabel.setVisibility(pickupVisibility);
            TextViewBindingAdapter.setText(this.pickupAddressText, locationAddress);
            this.pickupAddressText.setVisibility(pickupVisibility);
            this.addressDivider
                    .setVisibility(returnLocationVisibility);

            this.pickupTimeLabel.setVisibility(pickupVisibility);
            TextViewBindingAdapter.setText(this.pickupTimeText, pickUpTimeDetails);
            this.pickupTimeText.setVisibility(pickupVisibility);
            this.contactDivider
                    .setVisibility(imageUploadVisibility);

            this.contactLabel.setVisibility(imageUploadVisibility);

            this.itemsList
                    .setVisibility(imageUploadVisibility);
            // Binds the photo list with the size taken above, so a null list goes in with size 0.
            RecyclerBindings.bindBitmapList(this.itemsList, largePhotos, largePhotosSize, null, Boolean.TRUE);

            this.itemsDivider
                    .setVisibility(storeReturnVisibility);

            // Shows the view model's refund amount as a quantity, formatted by the selected item's
            // by-weight flag.
            OrderBindingsKt.setQuantity(this.quantityValueText, amount, isSelectedItemByWeight, true);
            TextViewBindingAdapter.setText(this.reasonText, reasonMessage);

            this.refundLayout.setVisibility(refundNoteVisibility);

            this.refundNoteText.setVisibility(refundNoteVisibility);
            TextViewBindingAdapter.setText(this.paymentMethodText, paymentMethodName);

            this.paymentDivider
                    .setVisibility(pickupVisibility);

            this.refundLabelText.setVisibility(returnMethodVisibility);

            TextViewBindingAdapter.setText(this.tvViewItemDetail, productNameText);
        }
        if ((dirtyFlags & 0x0000000000000011L) != 0) {
            // Written under 0x11 only, so a view-model change can alter the note's visibility
            // while the text keeps the value chosen on the last acceptance pass.
            TextViewBindingsKt.setTextSafely(this.refundNoteText, refundNote);
        }
        if ((dirtyFlags & 0x000000000000001cL) != 0) {

            // Written under 0x1c, so a currency change from the view model reformats all three
            // prices together with any response change.
            OrderBindingsKt.setPrice(this.tvStoreCreditValue, pickUpCost, currencyCode);
            TextViewBindingAdapter.setText(this.tvOrderPrice, formattedRefundAmount);
            TextViewBindingAdapter.setText(this.tvOrderTotalPrice, formattedTotalRefundAmount);
        }
        if ((dirtyFlags & 0x0000000000000012L) != 0) {
            // The seller text is rewritten only when the item or everything is dirty.
            TextViewBindingAdapter.setText(this.tvViewReturnDetail, sellerText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a setter or invalidateAll has set a bit that executeBindings has not yet
            // cleared.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every group mask (0x11, 0x12, 0x14, 0x18, 0x1c), so the next pass
            // rewrites every view; it replaces any bits still pending rather than adding to them.
            dirtyFlags = 0x0000000000000010L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false; a value of the wrong type throws ClassCastException at its
        // cast.
        if (BR.isAccepted == variableId) {
            setIsAccepted((Boolean) variable);
        } else if (BR.returnItem == variableId) {
            setReturnItem((ReturnItem) variable);
        } else if (BR.current == variableId) {
            setCurrent((CreateReturnResponse) variable);
        } else if (BR.address == variableId) {
            setAddress((ReturnRequestState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
