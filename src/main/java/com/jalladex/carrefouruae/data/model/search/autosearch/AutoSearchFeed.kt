/*
 * Sealed base for auto-search feed sections, each with a sort position; subclasses that pass none
 * get Int.MAX_VALUE, so they order after any smaller index.
 */
package com.jalladex.carrefouruae.data.model.search.autosearch

sealed class AutoSearchFeed(val sortingIndex: Int = Int.MAX_VALUE)
