/*
 * Pairs a row's checkbox state with its product, possibly null.
 */
package productdetails.pdp.adapter

import com.jalladex.persistence.data.product.contract.SingleSourceContract

data class CaldaVelStateWithPrice(var isSelected: Boolean, var product: SingleSourceContract?)
