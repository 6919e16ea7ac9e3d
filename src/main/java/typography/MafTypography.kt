package typography

/** The design system's type scale under the name some screens give it. */
typealias MafTypography = AppTypography
