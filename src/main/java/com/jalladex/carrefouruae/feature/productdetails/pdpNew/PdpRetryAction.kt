/*
 * Retry callback that resumes the fragment's post-login flow through proceedAfterLoginResult.
 */
package com.jalladex.carrefouruae.feature.productdetails.pdpNew

class PdpRetryAction internal constructor(private val fragment: ProductDetailFragment) : () -> Unit {

    override fun invoke() {
        fragment.proceedAfterLoginResult()
    }
}
