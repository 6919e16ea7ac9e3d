/*
 * Describes one selling unit as a quantity paired with a value string, and is Parcelable.
 */
package com.jalladex.persistence.data.product.contract;

import android.os.Parcelable;

public interface UnitContract extends Parcelable {

    int getQuantity();

    String getUnitValue();

}
