/*
 * Callback that receives a DorvoZaViewHolder through onLoaded.
 */
package cms.di

import app.cms.dorvoza.DorvoZaViewHolder

interface ComponentsLoadedListener {

    fun onLoaded(viewHolder: DorvoZaViewHolder)

}
