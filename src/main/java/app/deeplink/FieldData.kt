/*
 * Pairs a reflected Field with the object it was found on, or with a Class.
 */
package app.deeplink

import java.lang.reflect.Field

data class FieldData(val field: Field, val fieldRootObj: Any)
