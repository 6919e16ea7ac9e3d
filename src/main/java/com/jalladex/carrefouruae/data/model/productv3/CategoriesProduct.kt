/*
 * Groups category responses under one sealed type accepted as an IAcceptableResponse.
 */
package com.jalladex.carrefouruae.data.model.productv3

import com.jalladex.persistence.data.base.IAcceptableResponse

sealed class CategoriesProduct : IAcceptableResponse
