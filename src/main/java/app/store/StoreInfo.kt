package app.store

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The discover page content of a store.
 */
data class StoreInfo(
    @SerializedName("componentList")
    val componentList: ArrayList<DiscoverItem>? = null
)
