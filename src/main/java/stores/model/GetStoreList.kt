/*
 * Gson response model with found, multi and all store groups, each a nullable MultiStores that
 * stays null when its JSON key is absent.
 */
package stores.model

import app.store.MultiStores
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetStoreList(
    @SerializedName("found_stores")
    val foundStores: MultiStores? = null,
    @SerializedName("multi_stores")
    val multiStores: MultiStores? = null,
    @SerializedName("all_stores")
    val allStores: MultiStores? = null
) : Serializable
