package scng.substitute

fun SubstituteProduct.joinSkus() = substituteOptions()?.let {
    // The last option, the do-not-replace entry the screens add, is left out: with 3 options the
    // first 2 SKUs are joined; null options give "".
    val size = if (it.isNotEmpty()) it.size -1 else 0
    it.take(size)
        .joinToString(",") { product-> product.sku().orEmpty() }
} ?: ""
