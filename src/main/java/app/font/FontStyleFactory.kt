package app.font

/** The design system's fonts under the name the checkout sheets use: `FontStyleFactory().create().bold()`. */
typealias FontStyleFactory = FontFamilyBuilder
