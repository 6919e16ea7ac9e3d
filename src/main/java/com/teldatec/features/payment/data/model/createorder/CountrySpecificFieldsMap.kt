/*
 * Wraps a Gson-filled list of CountryEntry pairs under "entry" and offers it as a lookup map.
 * Parceling writes a flag, the size and each entry's two strings inline, with no per-item flag.
 * createFromParcel reads these back in the same sequence, so a null list and an empty list stay
 * distinct after a round trip.
 */
package com.teldatec.features.payment.data.model.createorder

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.HashMap

class CountrySpecificFieldsMap(
    @SerializedName("entry") var entry: ArrayList<CountryEntry>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Requires entry to be non-null, since !! throws otherwise; on duplicate keys the later entry
     * wins, e.g. (a,1),(a,2) gives {a=2}, and a null key is kept because HashMap allows it.
     */
    fun entriesMap(): HashMap<String?, String?> {
        val hm= HashMap<String?,String?>()
        for (entry in entry!!){
            hm.put(entry.key,entry.value)
        }
        return hm
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0 marks a null list, 1 a present one followed by its size and entries
        val entry = this.entry
        if (entry == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(entry.size)
            for (item in entry) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CountrySpecificFieldsMap> {
        override fun createFromParcel(parcel: Parcel): CountrySpecificFieldsMap {
            val list: ArrayList<CountryEntry>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                var i = 0
                while (i != size) {
                    list.add(CountryEntry.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return CountrySpecificFieldsMap(list)
        }

        override fun newArray(size: Int): Array<CountrySpecificFieldsMap?> {
            return arrayOfNulls(size)
        }
    }

}
