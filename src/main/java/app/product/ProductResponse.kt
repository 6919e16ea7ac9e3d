/*
 * Response wrapper whose payload type is ProductListResponse, via BaseResponse.
 */
package app.product

import com.jalladex.persistence.data.base.BaseResponse

class ProductResponse : BaseResponse<ProductListResponse>()
