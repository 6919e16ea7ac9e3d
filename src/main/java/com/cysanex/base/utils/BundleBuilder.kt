package com.cysanex.base.utils

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.util.ArrayList

/**
 * Fluent builder for [Bundle].
 */
class BundleBuilder private constructor(){

    /**
     * Each builder owns one Bundle; a repeated key overwrites the earlier value.
     */
    val bundle = Bundle()

    companion object {
        /**
         * Creates a new, empty builder.
         */
        fun create() = BundleBuilder()
    }

    /**
     * Adds a boolean extra to the internal [Bundle] and returns this builder for chaining.
     */
    fun putBoolean(key: String, value: Boolean): BundleBuilder {
        bundle.putBoolean(key, value)
        return this
    }

    /**
     * Adds a [Parcelable] extra and returns this builder for chaining.
     */
    fun putParcelable(key: String, value: Parcelable): BundleBuilder {
        bundle.putParcelable(key, value)
        return this
    }

    /**
     * Adds a list of [Parcelable] objects to the internal [Bundle] and returns this builder for chaining.
     */
    fun putParcelableList(key: String, list: ArrayList<out Parcelable>?): BundleBuilder {
        // A null list is stored as a null entry under key.
        bundle.putParcelableArrayList(key, list)
        return this
    }

    /**
     * Adds a string extra and returns this builder for chaining.
     */
    fun putString(key: String, value: String): BundleBuilder {
        bundle.putString(key, value)
        return this
    }

    /**
     * Sets the assembled [Bundle] as the arguments of [supportFragment] and returns the fragment.
     */
    fun <T : Fragment> applyTo(supportFragment: T): T {
        // Setting arguments throws once the fragment is added and its state is saved, so call this
        // before attaching.
        supportFragment.arguments = bundle
        return supportFragment
    }
}
