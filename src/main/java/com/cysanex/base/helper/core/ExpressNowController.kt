/*
 * Shared mutable flag that stays false until some caller sets it.
 */
package com.cysanex.base.helper.core

object ExpressNowController {
    var isExpress = false
}
