/*
 * Gson-mapped switch item from a discover response, nested in two wrapper classes that have no
 * members of their own; the item and its content entries are Parcelable, so they can be passed in
 * Bundles.
 */
package com.jalladex.carrefour.instore.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

class DiscoverResponse {

    class DiscoverComponent {

        @Parcelize
        data class SwitchItem(

            @SerializedName("type")
            val type: String,

            @SerializedName("title")
            val title: String,

            @SerializedName("content")
            val content: List<Content>? = null
        ) : Parcelable {

            /**
             * Each field is nullable, so an entry may carry only a header or only a description.
             */
            @Parcelize
            data class Content(
                @SerializedName("description")
                val description: String? = null,

                @SerializedName("header")
                val header: String? = null
            ) : Parcelable
        }
    }
}
