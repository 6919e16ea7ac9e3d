/*
 * Serves seven literal values for the alert dialog code through seven getters: the starting
 * Boolean for openDialog, the Boolean for hideAlertDialog, a Boolean for showTextButton, three
 * Float opacities and the String for ctaText. Every getter runs the same three steps: it checks
 * isLiveLiteralsEnabled, then uses its own cached State if one is set, and otherwise obtains one
 * from liveLiteral under a fixed key and caches it. No getter touches another getter's fields, so
 * they can be read in any order and any number of times. The only input they share is the
 * isLiveLiteralsEnabled flag, which every getter reads first.
 */
@file:OptIn(InternalComposeApi::class)

package alertdialog

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Live literals: each constant is returned unless live literals are enabled,
// in which case the value is read from a lazily created State.
object ShowAlertDialogLiterals {
    /**
     * Each val is the value returned while isLiveLiteralsEnabled is false; the matching nullable var stays
     * null until the first read with it true, then caches the State built from that value.
     */
    private val `Boolean$arg-0$call-mutableStateOf$fun-$anonymous$$arg-0$call-remember$arg-0$call-$set-openDialog$$fun-ShowAlertDialog`: Boolean = true
    /**
     * Only the openDialog getter writes this field, and nothing here sets it back to null. Once
     * filled, it stays filled even if live literals are switched off and on again.
     */
    private var `State$Boolean$arg-0$call-mutableStateOf$fun-$anonymous$$arg-0$call-remember$arg-0$call-$set-openDialog$$fun-ShowAlertDialog`: State<Boolean>? =
        null
    /**
     * false, so with live literals off hideAlertDialog returns false while openDialog returns
     * true.
     */
    private val `Boolean$arg-0$call-$set-value$$fun-hideAlertDialog`: Boolean = false
    /**
     * Filled by the hideAlertDialog getter on its first read with live literals enabled, and read
     * by later ones.
     */
    private var `State$Boolean$arg-0$call-$set-value$$fun-hideAlertDialog`: State<Boolean>? = null
    /**
     * 0.1f, the first of three opacity constants. buttonAlpha1 returns it with live literals off
     * and hands it to liveLiteral as the starting value of its State.
     */
    private val `Float$arg-0$call-withOpacity$arg-0$call-customButtonColor$arg-1$call-textButton$fun-$anonymous$$arg-0$call-horizontalBottomFrame$fun-$anonymous$$arg-2$call-contentForAlertDialog$fun-$anonymous$$arg-1$call-ShowAlertDialog$fun-showAlertWithSingleCTA`: Float = 0.1f
    private var `State$Float$arg-0$call-withOpacity$arg-0$call-customButtonColor$arg-1$call-textButton$fun-$anonymous$$arg-0$call-horizontalBottomFrame$fun-$anonymous$$arg-2$call-contentForAlertDialog$fun-$anonymous$$arg-1$call-ShowAlertDialog$fun-showAlertWithSingleCTA`: State<Float>? =
        null
    /**
     * Also 0.1f, but kept as its own field with its own key and cache. The State behind
     * buttonAlpha2 is therefore separate from the others, and a change to one opacity leaves the
     * other two as they are.
     */
    private val `Float$arg-0$call-withOpacity$arg-1$call-customButtonColor$arg-1$call-textButton$fun-$anonymous$$arg-0$call-horizontalBottomFrame$fun-$anonymous$$arg-2$call-contentForAlertDialog$fun-$anonymous$$arg-1$call-ShowAlertDialog$fun-showAlertWithSingleCTA`: Float = 0.1f
    private var `State$Float$arg-0$call-withOpacity$arg-1$call-customButtonColor$arg-1$call-textButton$fun-$anonymous$$arg-0$call-horizontalBottomFrame$fun-$anonymous$$arg-2$call-contentForAlertDialog$fun-$anonymous$$arg-1$call-ShowAlertDialog$fun-showAlertWithSingleCTA`: State<Float>? =
        null
    /**
     * Third opacity, again 0.1f, read only by buttonAlpha3.
     */
    private val `Float$arg-0$call-withOpacity$arg-2$call-customButtonColor$arg-1$call-textButton$fun-$anonymous$$arg-0$call-horizontalBottomFrame$fun-$anonymous$$arg-2$call-contentForAlertDialog$fun-$anonymous$$arg-1$call-ShowAlertDialog$fun-showAlertWithSingleCTA`: Float = 0.1f
    private var `State$Float$arg-0$call-withOpacity$arg-2$call-customButtonColor$arg-1$call-textButton$fun-$anonymous$$arg-0$call-horizontalBottomFrame$fun-$anonymous$$arg-2$call-contentForAlertDialog$fun-$anonymous$$arg-1$call-ShowAlertDialog$fun-showAlertWithSingleCTA`: State<Float>? =
        null
    /**
     * Read only by ctaText, which returns it with live literals off and passes it to liveLiteral
     * as the State's starting value.
     */
    private val `String$branch$when$arg-0$call-Text$fun-$anonymous$$arg-7$call-textButton$fun-$anonymous$$arg-0$call-horizontalBottomFrame$fun-$anonymous$$arg-2$call-contentForAlertDialog$fun-$anonymous$$arg-1$call-ShowAlertDialog$fun-showAlertWithSingleCTA`: String =
        ""
    private var `State$String$branch$when$arg-0$call-Text$fun-$anonymous$$arg-7$call-textButton$fun-$anonymous$$arg-0$call-horizontalBottomFrame$fun-$anonymous$$arg-2$call-contentForAlertDialog$fun-$anonymous$$arg-1$call-ShowAlertDialog$fun-showAlertWithSingleCTA`: State<String>? =
        null
    /**
     * true; read only by showTextButton.
     */
    private val `Boolean$arg-2$call-textButton$fun-$anonymous$$arg-0$call-horizontalBottomFrame$fun-$anonymous$$arg-2$call-contentForAlertDialog$fun-$anonymous$$arg-1$call-ShowAlertDialog$fun-showAlertWithSingleCTA`: Boolean = true
    private var `State$Boolean$arg-2$call-textButton$fun-$anonymous$$arg-0$call-horizontalBottomFrame$fun-$anonymous$$arg-2$call-contentForAlertDialog$fun-$anonymous$$arg-1$call-ShowAlertDialog$fun-showAlertWithSingleCTA`: State<Boolean>? =
        null

    /**
     * Worked trace: with live literals off, each call returns true. With them on, the first call
     * finds the cache null, calls liveLiteral with the key and true, stores the State and returns
     * its value. A second call finds the cache set and returns its current value without calling
     * liveLiteral.
     */
    val openDialog: Boolean
        get() {
            // The flag is checked before the cache, so a filled cache is skipped and the constant
            // returned whenever live literals are off.
            if (!isLiveLiteralsEnabled) {
                return `Boolean$arg-0$call-mutableStateOf$fun-$anonymous$$arg-0$call-remember$arg-0$call-$set-openDialog$$fun-ShowAlertDialog`
            }
            // Copied into a local val because Kotlin cannot smart-cast a mutable property; the
            // local lets the null check and the read below use the same reference.
            val tmp0 =
                `State$Boolean$arg-0$call-mutableStateOf$fun-$anonymous$$arg-0$call-remember$arg-0$call-$set-openDialog$$fun-ShowAlertDialog`
            return if (tmp0 == null) {
                // liveLiteral finds its State by this key string, which spells out the constant's
                // name. The key, not the field name, decides which State is used, so editing it
                // points the getter at a different one.
                liveLiteral(
                    "Boolean\$arg-0\$call-mutableStateOf\$fun-\$anonymous\$\$arg-0\$call-remember\$arg-0\$call-\$set-openDialog\$\$fun-ShowAlertDialog",
                    `Boolean$arg-0$call-mutableStateOf$fun-$anonymous$$arg-0$call-remember$arg-0$call-$set-openDialog$$fun-ShowAlertDialog`
                )
                    .also {
                        // Stored inside also, before .value is read, so the next call takes the
                        // else branch. Without this assignment every enabled read would call
                        // liveLiteral again.
                        `State$Boolean$arg-0$call-mutableStateOf$fun-$anonymous$$arg-0$call-remember$arg-0$call-$set-openDialog$$fun-ShowAlertDialog` =
                            it
                    }
                    .value
            } else {
                // Cached path: reads the stored State's current value, with no liveLiteral call.
                tmp0.value
            }
        }
    /**
     * Same steps as openDialog, with its own key and cache field; returns false while live
     * literals are off.
     */
    val hideAlertDialog: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return `Boolean$arg-0$call-$set-value$$fun-hideAlertDialog`
            }
            val tmp0 =
                `State$Boolean$arg-0$call-$set-value$$fun-hideAlertDialog`
            return if (tmp0 == null) {
                liveLiteral(
                    "Boolean\$arg-0\$call-\$set-value\$\$fun-hideAlertDialog",
                    `Boolean$arg-0$call-$set-value$$fun-hideAlertDialog`
                )
                    .also {
                        // Fills only the hideAlertDialog cache; openDialog's cache is not
                        // affected.
                        `State$Boolean$arg-0$call-$set-value$$fun-hideAlertDialog` = it
                    }
                    .value
            } else {
                tmp0.value
            }
        }

    /**
     * Same pattern as openDialog with its own key and cache. It returns true with live literals
     * off, so the two Booleans start equal but are cached separately.
     */
    val showTextButton: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return `Boolean$arg-2$call-textButton$fun-$anonymous$$arg-0$call-horizontalBottomFrame$fun-$anonymous$$arg-2$call-contentForAlertDialog$fun-$anonymous$$arg-1$call-ShowAlertDialog$fun-showAlertWithSingleCTA`
            }
            val tmp0 =
                `State$Boolean$arg-2$call-textButton$fun-$anonymous$$arg-0$call-horizontalBottomFrame$fun-$anonymous$$arg-2$call-contentForAlertDialog$fun-$anonymous$$arg-1$call-ShowAlertDialog$fun-showAlertWithSingleCTA`
            return if (tmp0 == null) {
                liveLiteral(
                    "Boolean\$arg-2\$call-textButton\$fun-\$anonymous\$\$arg-0\$call-horizontalBottomFrame\$fun-\$anonymous\$\$arg-2\$call-contentForAlertDialog\$fun-\$anonymous\$\$arg-1\$call-ShowAlertDialog\$fun-showAlertWithSingleCTA",
                    `Boolean$arg-2$call-textButton$fun-$anonymous$$arg-0$call-horizontalBottomFrame$fun-$anonymous$$arg-2$call-contentForAlertDialog$fun-$anonymous$$arg-1$call-ShowAlertDialog$fun-showAlertWithSingleCTA`
                )
                    .also {
                        // After this, later enabled reads go to tmp0.value below.
                        `State$Boolean$arg-2$call-textButton$fun-$anonymous$$arg-0$call-horizontalBottomFrame$fun-$anonymous$$arg-2$call-contentForAlertDialog$fun-$anonymous$$arg-1$call-ShowAlertDialog$fun-showAlertWithSingleCTA` =
                            it
                    }
                    .value
            } else {
                tmp0.value
            }
        }

    /**
     * Returns 0.1f with live literals off. On the first enabled read, liveLiteral is given 0.1f as
     * the starting value; later reads return whatever that State holds, which may differ from
     * 0.1f.
     */
    val buttonAlpha1: Float
        get() {
            if (!isLiveLiteralsEnabled) {
                return `Float$arg-0$call-withOpacity$arg-0$call-customButtonColor$arg-1$call-textButton$fun-$anonymous$$arg-0$call-horizontalBottomFrame$fun-$anonymous$$arg-2$call-contentForAlertDialog$fun-$anonymous$$arg-1$call-ShowAlertDialog$fun-showAlertWithSingleCTA`
            }
            val tmp0 =
                `State$Float$arg-0$call-withOpacity$arg-0$call-customButtonColor$arg-1$call-textButton$fun-$anonymous$$arg-0$call-horizontalBottomFrame$fun-$anonymous$$arg-2$call-contentForAlertDialog$fun-$anonymous$$arg-1$call-ShowAlertDialog$fun-showAlertWithSingleCTA`
            // Null only on the first enabled read of buttonAlpha1; every later enabled read skips
            // to the else branch.
            return if (tmp0 == null) {
                liveLiteral(
                    "Float\$arg-0\$call-withOpacity\$arg-0\$call-customButtonColor\$arg-1\$call-textButton\$fun-\$anonymous\$\$arg-0\$call-horizontalBottomFrame\$fun-\$anonymous\$\$arg-2\$call-contentForAlertDialog\$fun-\$anonymous\$\$arg-1\$call-ShowAlertDialog\$fun-showAlertWithSingleCTA",
                    `Float$arg-0$call-withOpacity$arg-0$call-customButtonColor$arg-1$call-textButton$fun-$anonymous$$arg-0$call-horizontalBottomFrame$fun-$anonymous$$arg-2$call-contentForAlertDialog$fun-$anonymous$$arg-1$call-ShowAlertDialog$fun-showAlertWithSingleCTA`
                )
                    .also {
                        `State$Float$arg-0$call-withOpacity$arg-0$call-customButtonColor$arg-1$call-textButton$fun-$anonymous$$arg-0$call-horizontalBottomFrame$fun-$anonymous$$arg-2$call-contentForAlertDialog$fun-$anonymous$$arg-1$call-ShowAlertDialog$fun-showAlertWithSingleCTA` =
                            it
                    }
                    .value
            } else {
                tmp0.value
            }
        }
    /**
     * Identical to buttonAlpha1 except for its field pair and key, so its State is independent
     * even though it also starts at 0.1f.
     */
    val buttonAlpha2: Float
        get() {
            if (!isLiveLiteralsEnabled) {
                return `Float$arg-0$call-withOpacity$arg-1$call-customButtonColor$arg-1$call-textButton$fun-$anonymous$$arg-0$call-horizontalBottomFrame$fun-$anonymous$$arg-2$call-contentForAlertDialog$fun-$anonymous$$arg-1$call-ShowAlertDialog$fun-showAlertWithSingleCTA`
            }
            val tmp0 =
                `State$Float$arg-0$call-withOpacity$arg-1$call-customButtonColor$arg-1$call-textButton$fun-$anonymous$$arg-0$call-horizontalBottomFrame$fun-$anonymous$$arg-2$call-contentForAlertDialog$fun-$anonymous$$arg-1$call-ShowAlertDialog$fun-showAlertWithSingleCTA`
            return if (tmp0 == null) {
                liveLiteral(
                    "Float\$arg-0\$call-withOpacity\$arg-1\$call-customButtonColor\$arg-1\$call-textButton\$fun-\$anonymous\$\$arg-0\$call-horizontalBottomFrame\$fun-\$anonymous\$\$arg-2\$call-contentForAlertDialog\$fun-\$anonymous\$\$arg-1\$call-ShowAlertDialog\$fun-showAlertWithSingleCTA",
                    `Float$arg-0$call-withOpacity$arg-1$call-customButtonColor$arg-1$call-textButton$fun-$anonymous$$arg-0$call-horizontalBottomFrame$fun-$anonymous$$arg-2$call-contentForAlertDialog$fun-$anonymous$$arg-1$call-ShowAlertDialog$fun-showAlertWithSingleCTA`
                )
                    .also {
                        `State$Float$arg-0$call-withOpacity$arg-1$call-customButtonColor$arg-1$call-textButton$fun-$anonymous$$arg-0$call-horizontalBottomFrame$fun-$anonymous$$arg-2$call-contentForAlertDialog$fun-$anonymous$$arg-1$call-ShowAlertDialog$fun-showAlertWithSingleCTA` =
                            it
                    }
                    .value
            } else {
                tmp0.value
            }
        }
    /**
     * Third copy of the opacity pattern, using the arg-2 field pair and key.
     */
    val buttonAlpha3: Float
        get() {
            if (!isLiveLiteralsEnabled) {
                return `Float$arg-0$call-withOpacity$arg-2$call-customButtonColor$arg-1$call-textButton$fun-$anonymous$$arg-0$call-horizontalBottomFrame$fun-$anonymous$$arg-2$call-contentForAlertDialog$fun-$anonymous$$arg-1$call-ShowAlertDialog$fun-showAlertWithSingleCTA`
            }
            val tmp0 =
                `State$Float$arg-0$call-withOpacity$arg-2$call-customButtonColor$arg-1$call-textButton$fun-$anonymous$$arg-0$call-horizontalBottomFrame$fun-$anonymous$$arg-2$call-contentForAlertDialog$fun-$anonymous$$arg-1$call-ShowAlertDialog$fun-showAlertWithSingleCTA`
            return if (tmp0 == null) {
                liveLiteral(
                    "Float\$arg-0\$call-withOpacity\$arg-2\$call-customButtonColor\$arg-1\$call-textButton\$fun-\$anonymous\$\$arg-0\$call-horizontalBottomFrame\$fun-\$anonymous\$\$arg-2\$call-contentForAlertDialog\$fun-\$anonymous\$\$arg-1\$call-ShowAlertDialog\$fun-showAlertWithSingleCTA",
                    `Float$arg-0$call-withOpacity$arg-2$call-customButtonColor$arg-1$call-textButton$fun-$anonymous$$arg-0$call-horizontalBottomFrame$fun-$anonymous$$arg-2$call-contentForAlertDialog$fun-$anonymous$$arg-1$call-ShowAlertDialog$fun-showAlertWithSingleCTA`
                )
                    .also {
                        `State$Float$arg-0$call-withOpacity$arg-2$call-customButtonColor$arg-1$call-textButton$fun-$anonymous$$arg-0$call-horizontalBottomFrame$fun-$anonymous$$arg-2$call-contentForAlertDialog$fun-$anonymous$$arg-1$call-ShowAlertDialog$fun-showAlertWithSingleCTA` =
                            it
                    }
                    .value
            } else {
                tmp0.value
            }
        }

    /**
     * String version of the same steps. With live literals off it returns the String constant
     * unchanged, and the first enabled read seeds the State with that constant.
     */
    val ctaText: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return `String$branch$when$arg-0$call-Text$fun-$anonymous$$arg-7$call-textButton$fun-$anonymous$$arg-0$call-horizontalBottomFrame$fun-$anonymous$$arg-2$call-contentForAlertDialog$fun-$anonymous$$arg-1$call-ShowAlertDialog$fun-showAlertWithSingleCTA`
            }
            val tmp0 =
                `State$String$branch$when$arg-0$call-Text$fun-$anonymous$$arg-7$call-textButton$fun-$anonymous$$arg-0$call-horizontalBottomFrame$fun-$anonymous$$arg-2$call-contentForAlertDialog$fun-$anonymous$$arg-1$call-ShowAlertDialog$fun-showAlertWithSingleCTA`
            // Same null check as the other getters; the cache is typed State<String>, so the
            // result needs no conversion.
            return if (tmp0 == null) {
                liveLiteral(
                    "String\$branch\$when\$arg-0\$call-Text\$fun-\$anonymous\$\$arg-7\$call-textButton\$fun-\$anonymous\$\$arg-0\$call-horizontalBottomFrame\$fun-\$anonymous\$\$arg-2\$call-contentForAlertDialog\$fun-\$anonymous\$\$arg-1\$call-ShowAlertDialog\$fun-showAlertWithSingleCTA",
                    `String$branch$when$arg-0$call-Text$fun-$anonymous$$arg-7$call-textButton$fun-$anonymous$$arg-0$call-horizontalBottomFrame$fun-$anonymous$$arg-2$call-contentForAlertDialog$fun-$anonymous$$arg-1$call-ShowAlertDialog$fun-showAlertWithSingleCTA`
                )
                    .also {
                        `State$String$branch$when$arg-0$call-Text$fun-$anonymous$$arg-7$call-textButton$fun-$anonymous$$arg-0$call-horizontalBottomFrame$fun-$anonymous$$arg-2$call-contentForAlertDialog$fun-$anonymous$$arg-1$call-ShowAlertDialog$fun-showAlertWithSingleCTA` =
                            it
                    }
                    .value
            } else {
                // Cached path, as in every other getter.
                tmp0.value
            }
        }
}
