package com.cysanex.base.utils

/**
 * Marker interface.
 */
interface Tagged
