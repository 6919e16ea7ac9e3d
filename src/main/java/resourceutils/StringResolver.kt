package resourceutils

import android.content.Context
import app.impression.getContextString

/**
 * Resolves a string resource the way the rest of the app does: the remote (CMS) text of the entry
 * when one is set, else the bundled string.
 */
object StringResolver {
    @JvmStatic
    fun getString(context: Context, stringResId: Int): String = context.getContextString(stringResId)
}
