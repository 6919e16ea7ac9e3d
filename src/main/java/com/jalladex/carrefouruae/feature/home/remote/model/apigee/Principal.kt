/*
 * Holds a user's uid and name, read from JSON through Gson's "uid" and "name" keys and exposed as
 * PrincipalContract's uid and name properties. It is Parcelable: writeToParcel writes uid then
 * name, and the Parcel constructor reads them back in that order.
 */
package com.jalladex.carrefouruae.feature.home.remote.model.apigee

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.carrefouruae.feature.pdp.domain.contract.PrincipalContract
import com.google.gson.annotations.SerializedName

data class Principal(
    @SerializedName("uid")
    val mUid: String? = null,

    @SerializedName("name")
    val mName: String? = null
) : PrincipalContract {
    /**
     * The reads must match the order of the writes in writeToParcel, because a Parcel has no keys;
     * swapping them would put the name into mUid.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mUid)
        parcel.writeString(mName)
    }

    companion object CREATOR : Parcelable.Creator<Principal> {
        override fun createFromParcel(parcel: Parcel): Principal {
            return Principal(parcel)
        }

        override fun newArray(size: Int): Array<Principal?> {
            return arrayOfNulls(size)
        }
    }

    override val uid: String? get() {
        return mUid
    }

    override val name: String? get() {
        return mName
    }

}
