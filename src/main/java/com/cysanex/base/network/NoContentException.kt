package com.cysanex.base.network

/**
 * An exception to indicate that the API responded without content.
 */
@Suppress("MagicNumber")
class NoContentException() : Exception()
