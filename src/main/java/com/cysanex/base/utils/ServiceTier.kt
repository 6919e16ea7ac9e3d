/*
 * Holds the service tier name, "BASIC" by default; only this object can change it.
 */
package com.cysanex.base.utils

object ServiceTier{
    var tier="BASIC"
        private set
}
