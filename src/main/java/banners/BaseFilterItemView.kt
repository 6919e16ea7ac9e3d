package banners

/**
 * One banner of the personalised page: its image, and the link a tap opens.
 */
data class BaseFilterItemView(
    val imageUrl: String?,
    val link: String?
)
