/*
 * A multimap from string keys to lists of values, filled through chained add calls. Keys keep the
 * order in which they were first added, and null values are dropped on insert.
 */
package com.jalladex.carrefouruae.api.model.product

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedList

class ValueMap<T> protected constructor(parcel: Parcel) : Parcelable {
    /**
     * LinkedHashMap preserves first-insertion order of keys.
     */
    private val map: MutableMap<String, MutableList<T>> = LinkedHashMap()

    private operator fun set(key: String, list: MutableList<T>) {
        map[key] = list
    }

    /**
     * This either reuses the stored list for the key or creates and stores a LinkedList, then
     * appends the non-null values. For example, add("a", [1, null, 2]) followed by add("a", [3])
     * leaves "a" mapped to [1, 2, 3].
     */
    fun add(key: String, values: List<T>): ValueMap<T> {
        var list = this[key]
        if (list == null) {
            list = LinkedList()
            set(key, list)
        }
        for (value in values) {
            if (value != null)
                list.add(value)
        }
        return this
    }

    /**
     * This counts keys, not the values stored under them.
     */
    fun size(): Int {
        return map.size
    }

    /**
     * The live stored list is returned, so changing it changes the map. An unknown key gives null.
     */
    operator fun get(key: String): MutableList<T>? {
        return map[key]
    }

    override fun describeContents(): Int {
        return 0
    }

    // The map contents are not written to the parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }


    companion object CREATOR : Parcelable.Creator<ValueMap<Any?>> {
        override fun createFromParcel(parcel: Parcel): ValueMap<Any?> {
            return ValueMap(parcel)
        }

        override fun newArray(size: Int): Array<ValueMap<Any?>?> {
            return arrayOfNulls(size)
        }
    }

}
