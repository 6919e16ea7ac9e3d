package com.jalladex.persistence.data.checkout.slot;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeliverySlotLevel1 {
    /**
     * The JSON array arrives under "mafDeliverySlot". The list stays null if that array is absent.
     */
    @SerializedName("mafDeliverySlot")
    private List<DeliverySlotLevel2> deliverySlotLevel2 = null;

    public List<DeliverySlotLevel2> getDeliverySlotLevel2() {
        return deliverySlotLevel2;
    }

    public void setDeliverySlotLevel2(List<DeliverySlotLevel2> deliverySlotLevel2) {
        this.deliverySlotLevel2 = deliverySlotLevel2;
    }

    /** The day's date, as its first slot gives it (null without slots). */
    public String getDate() {
        return deliverySlotLevel2 == null || deliverySlotLevel2.isEmpty() ? null : deliverySlotLevel2.get(0).getDeliveryDate();
    }

    /** The day's name, as its first slot gives it (null without slots). */
    public String getDay() {
        return deliverySlotLevel2 == null || deliverySlotLevel2.isEmpty() ? null : deliverySlotLevel2.get(0).getDayOfWeek();
    }

    /**
     * Returns false for a null or empty list. A slot counts as open only if getIsAvailable() is
     * true and it has not expired.
     */
    public boolean isThereAtLeastOneSlotAvailalbe() {
        if (deliverySlotLevel2 != null && deliverySlotLevel2.size() > 0)
            for (DeliverySlotLevel2 slot : deliverySlotLevel2)
                if (slot.getIsAvailable() && !slot.getExpired())
                    return true;

        return false;
    }

}
