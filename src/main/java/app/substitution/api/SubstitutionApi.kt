/*
 * Retrofit interface in which fetchProductSubstitution POSTs a ProductRequest as the body to
 * substitution/fetchProductSubstitution, relative to the base URL, and emits a ProductResponse.
 */
package app.substitution.api

import app.product.ProductRequest
import app.product.ProductResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface SubstitutionApi {
    @POST("substitution/fetchProductSubstitution")
     fun fetchProductSubstitution(@Body request: ProductRequest): Observable<ProductResponse>
}
