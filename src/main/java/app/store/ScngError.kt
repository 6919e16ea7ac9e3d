/*
 * Carries an error message plus an optional ErrorEntity, null by default.
 */
package app.store

import com.cysanex.base.model.error.ErrorEntity

data class ScngError(val message: String, val errorEntity: ErrorEntity? = null)
