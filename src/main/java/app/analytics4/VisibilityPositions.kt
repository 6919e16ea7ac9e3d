/*
 * First and last card positions found; -1 means none found.
 */
package app.analytics4

public class VisibilityPositions {
    public var partialFirst: Int = -1
    public var partialLast: Int = -1
    public var fullFirst: Int = -1
    public var fullLast: Int = -1
}
