/*
 * Stateless singleton lambda that passes its receiver and true to w_2.a; instance is the only
 * object.
 */
package app.productscan.view

import n3.w_2
import n3.y_2

internal class SemanticsFlagLambdaO private constructor() : Function1<y_2, Unit> {
    override operator fun invoke(`$this$semantics`: y_2) {
        w_2.a(`$this$semantics`, true)
    }

    companion object {
        val `instance` = SemanticsFlagLambdaO()
    }
}
