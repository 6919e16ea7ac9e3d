package app.autofill

import android.view.ViewStructure

/** Forwards calls to the platform [ViewStructure]. */
object ViewStructureWrapper {

    /** Forwards to [ViewStructure.addChildCount]. */
    fun addChildCount(structure: ViewStructure, count: Int) =
        structure.addChildCount(count)

    /** Forwards to [ViewStructure.newChild]. */
    fun newChild(structure: ViewStructure, index: Int) =
        structure.newChild(index)

    /**
     * Forwards to the six-argument [ViewStructure.setDimens] overload.
     */
    fun setDimens(
        structure: ViewStructure,
        left: Int,
        top: Int,
        scrollX: Int,
        scrollY: Int,
        width: Int,
        height: Int
    ) =
        structure.setDimens(left, top, scrollX, scrollY, width, height)

    /** Forwards to [ViewStructure.setId]. */
    fun setId(
        structure: ViewStructure,
        id: Int,
        idPackage: String?,
        idType: String?,
        idEntry: String?
    ) =
        structure.setId(id, idPackage, idType, idEntry)
}
