/*
 * Parcels a list of topics as a count followed by each Topic's own fields, and rebuilds the list
 * through Topic.CREATOR in that same order.
 */
package com.jalladex.carrefouruae.data.model.helpcenter

import android.os.Parcel
import android.os.Parcelable

import com.jalladex.persistence.data.base.IAcceptableResponse

data class TopicListData(val topics: MutableList<Topic>) : Parcelable , IAcceptableResponse{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopicListData> = object : Parcelable.Creator<TopicListData> {
            override fun createFromParcel(`in`: Parcel): TopicListData {
                val length = `in`.readInt()
                // The initializer runs once per index in order, so each call consumes the next
                // Topic; e.g. length 2 reads id, title and type twice.
                val topics =  MutableList(length){Topic.CREATOR.createFromParcel(`in`)}
                return TopicListData(topics)
            }

            override fun newArray(size: Int): Array<TopicListData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This size prefix is what createFromParcel reads first to know how many topics follow.
        dest.writeInt(topics.size)
        topics.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
