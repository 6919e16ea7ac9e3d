package app.mapping

import app.lorletix.di.LorleTixApiModule
import app.payment.callback.LorleTixCallback

/**
 * Converts one LorleTixApiModule into a LorleTixCallback; implementations choose the field
 * mapping.
 */
interface ResponseMapper {
    fun convert(source: LorleTixApiModule):LorleTixCallback
}
