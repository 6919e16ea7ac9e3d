/*
 * Fixes BaseResponse's type parameter to PointsAmount for points responses.
 */
package loyalty

import com.jalladex.persistence.data.base.BaseResponse

class PointsResponse : BaseResponse<PointsAmount>()
