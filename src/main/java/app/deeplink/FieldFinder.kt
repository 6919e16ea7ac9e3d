/*
 * Walks an object graph by reflection, collecting each declared field whose type is exactly
 * targetFieldType and recursing into the current values of the other fields. Recursion only enters
 * classes whose package name starts with packageValue, and a per-thread identity set of the
 * objects on the current path stops cycles.
 */
package app.deeplink

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.Collections
import java.util.IdentityHashMap

object FieldFinder {
    private val visiting = object : ThreadLocal<MutableSet<Any>>() {
        override fun initialValue(): MutableSet<Any> = Collections.newSetFromMap(IdentityHashMap())
    }
    fun <T, F> collectFields(
        obj: T? = null,
        parentClassType: Class<T>,
        targetFieldType: Class<F>,
        packageValue: String,
        output: MutableList<FieldData>
    ) {
        if (parentClassType.isPrimitive) return

        if (parentClassType.getPackage()?.name?.startsWith(packageValue) != true) return

        // Only this class's own fields are scanned, not inherited ones; matching uses ==, so
        // subtypes of targetFieldType are not collected.
        for (field in parentClassType.declaredFields) {
            field.isAccessible = true

            if (field.type == targetFieldType) {
                // With no instance, or for a static field, the field's type Class is recorded in
                // place of an owner object.
                val instance = if (obj == null || Modifier.isStatic(field.modifiers)) {
                    field.type
                } else {
                    obj
                }

                output.add(FieldData(field, instance as Any))
            } else {
                val fieldRootObj = if (obj == null && !Modifier.isStatic(field.modifiers)) null else field[obj]
                val path = visiting.get()
                // The set is keyed by identity and entries are removed in finally, so an object
                // reached along two separate paths is walked twice, while one already on the
                // current path is skipped.
                if (fieldRootObj != null && path.add(fieldRootObj)) {
                    try {
                        collectFields(
                            obj = fieldRootObj,
                            parentClassType = fieldRootObj.javaClass,
                            targetFieldType = targetFieldType,
                            packageValue = packageValue,
                            output = output
                        )
                    } finally {
                        path.remove(fieldRootObj)
                    }
                }
            }
        }
    }
}
