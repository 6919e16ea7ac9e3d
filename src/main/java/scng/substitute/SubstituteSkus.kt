package scng.substitute

fun SubstituteProduct.joinSkus() = substituteOptions()?.let {
    // Only the last option survives: with 3 options 2 are dropped, giving one SKU; null options
    // give "".
    val size = if (it.isNotEmpty()) it.size -1 else 0
    it.drop(size)
        .joinToString(",") { product-> product.sku().orEmpty() }
} ?: ""
