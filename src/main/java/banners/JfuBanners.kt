/*
 * Response model carrying two nullable lists of filter item views, usable as an
 * AcceptableResponse.
 */
package banners

import com.jalladex.persistence.data.base.AcceptableResponse

data class JfuBanners(
    val emptybanners: List<BaseFilterItemView>?,
    val nonemptybanners: List<BaseFilterItemView>?
): AcceptableResponse
