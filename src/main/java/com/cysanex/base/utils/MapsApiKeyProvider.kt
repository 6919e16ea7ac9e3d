package com.cysanex.base.utils

object MapsApiKeyProvider{
    /**
     * Fixed at compile time; changing the key means editing this literal.
     */
    val apiKey="YOUR_GOOGLE_API_KEY"
}
