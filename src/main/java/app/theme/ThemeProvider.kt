/*
 * Process-wide holder of the design tokens; each starts at its default(), and any later assignment
 * is what every reader sees.
 */
package app.theme

import app.tokens.Colors
import app.tokens.Elevation
import app.tokens.Shapes
import app.tokens.Spacing
import app.tokens.Typography

object ThemeProvider {
  const val DEFAULT_GAP = 8

  var typography: Typography = Typography.default()
  var spacing: Spacing = Spacing.default()
  var colors: Colors = Colors.default()
  var shapes: Shapes = Shapes.default()
  var elevation: Elevation = Elevation.default()
}
