/*
 * Supplies a nullable contract for a given list position.
 */
package app.cart2

import com.jalladex.persistence.data.product.contract.SingleSourceContract

interface ContractProvider {

    fun getContractAt(position: Int): SingleSourceContract?
}
