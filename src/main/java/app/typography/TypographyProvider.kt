package app.typography

/** The design system's type scale (typography.AppTypography) under the name the scanning screen gives it. */
typealias TypographyProvider = typography.AppTypography
