/*
 * Gson-mapped, serializable wrapper whose stores list is null when absent.
 */
package app.store

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MultiStores(
    @SerializedName("stores")
    val stores: List<Stores>? = null
) : Serializable
