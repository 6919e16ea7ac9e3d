/*
 * Top-level suggestion response whose "data" list of wrappers is nullable, so callers must handle
 * absence.
 */
package com.teldatec.identity.data.models.essad

import com.google.gson.annotations.SerializedName

data class FendetraSuggestionModel(@SerializedName("data") val listOfFendetraCardWrapper: List<FendetraCardWrapper>?)
