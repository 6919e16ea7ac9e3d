/*
 * Sends category interactions to Braze by placing the id and name in a new map and passing it to
 * BrazeEventTracker.
 */
package app.analytics6

import android.content.Context
import app.braze.BrazeEventTracker

/**
 * Braze implementation for category tracking
 */
class BrazeCategoryTracker : CategoryTracker {
    
    private lateinit var brazeMapData: HashMap<String, Any?>

    override fun trackCategory(context: Context?, categoryId: String?, categoryName: String?) {
        brazeMapData = HashMap()
        // A null id or name is stored as the text "null" because of toString.
        brazeMapData["category_id"] = categoryId.toString()
        brazeMapData["category_name"] = categoryName.toString()
        BrazeEventTracker.trackCategoryInteraction(context, brazeMapData)
    }
}
