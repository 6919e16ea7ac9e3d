package colors

/** The design system's colour tokens under the name some screens give them. */
typealias ColorPalette = AppColor
