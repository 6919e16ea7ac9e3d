/*
 * Holds a payment-init response read by Gson and lets it travel in a Parcel. writeToParcel and
 * CREATOR must keep the same order: a presence int and then the enum name for action, then url,
 * then encParams. After those come a presence int, a size and the key/value pairs for params.
 * equals and hashCode compare all four fields, so instances with equal values count as equal.
 */
package com.teldatec.features.payment.v3.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.lorletix.model.PaymentFlow
import java.util.LinkedHashMap

class InitPaymentResponseModel(
    @SerializedName("action")
    val action: PaymentFlow?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("encParams")
    val encParams: String?,
    @SerializedName("params")
    val params: Map<String, String>?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InitPaymentResponseModel> = object : Parcelable.Creator<InitPaymentResponseModel> {
            override fun createFromParcel(parcel: Parcel): InitPaymentResponseModel {
                // A flag of 0 means null; otherwise the enum name follows, and valueOf throws on a
                // name that PaymentFlow does not define.
                val action = if (parcel.readInt() != 0) PaymentFlow.valueOf(parcel.readString()!!) else null
                val url = parcel.readString()
                val encParams = parcel.readString()

                val params = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // LinkedHashMap keeps the written entry order; for example, a written size of
                    // 2 reads two key/value pairs in turn.
                    val map = LinkedHashMap<String, String>(size)
                    for (i in 0 until size) {
                        val key = parcel.readString()!!
                        val value = parcel.readString()!!
                        map[key] = value
                    }
                    map
                } else {
                    null
                }

                return InitPaymentResponseModel(action, url, encParams, params)
            }

            override fun newArray(size: Int): Array<InitPaymentResponseModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitPaymentResponseModel) return false

        if (action != other.action) return false
        if (url != other.url) return false
        if (encParams != other.encParams) return false
        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0, and each later field is folded in by multiplying by 31, which
        // matches the fields equals compares.
        var result = action?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (encParams?.hashCode() ?: 0)
        result = 31 * result + (params?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InitPaymentResponseModel(action=$action, url=$url, encParams=$encParams, params=$params)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The presence int lets createFromParcel know whether an action name follows before it
        // reads one.
        if (action == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(action.name)
        }

        // writeString handles null directly, so url and encParams need no separate flag.
        dest.writeString(url)
        dest.writeString(encParams)

        if (params == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size is written before the pairs so the reader knows how many to read back, and
            // entries go out in the map's own iteration order.
            dest.writeInt(params.size)
            for ((key, value) in params) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }
    }
}
