/*
 * Does nothing with the ErrorEntity it is given.
 */
package com.jalladex.carrefouruae.feature.login.view

import com.cysanex.base.model.error.ErrorEntity

object IgnorePasswordErrorEntity : (ErrorEntity) -> Unit {
    override fun invoke(entity: ErrorEntity) {
    }
}
