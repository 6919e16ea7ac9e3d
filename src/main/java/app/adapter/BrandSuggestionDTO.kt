/*
 * Pairs a brand identifier with its display name as one value.
 */
package app.adapter

data class BrandSuggestionDTO(val brandId: String, val brandName: String)
