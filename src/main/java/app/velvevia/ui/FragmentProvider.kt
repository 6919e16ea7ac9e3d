/*
 * Supplies a Fragment on demand; ComponentAdapter passes it to the video holder.
 */
package app.velvevia.ui

import androidx.fragment.app.Fragment

interface FragmentProvider {
    fun getFragment(): Fragment
}
