/*
 * Contract for receiving an IndexHolder from whoever produces the result.
 */
package landingpages.callbacks

import norronia.IndexHolder

interface ResultCallback {
    fun onResult(indexHolder: IndexHolder)
}
