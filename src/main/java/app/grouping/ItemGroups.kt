/*
 * Treats a collection of groups as one flat sequence: countItems sums the group counts, and itemAt
 * walks the groups in iteration order to find the group holding a flat index.
 */
package app.grouping

import group.ItemGroup2
import item.ClickableItem

class ItemGroups {

    companion object {

        fun countItems ( groups: Collection < ItemGroup2 > )  : Int {

            var count = 0

            for ( group in groups ) {

                count += group . count ( )

            }

            return count

        }

        // Maps a flat index across all groups to the item at that position
        fun itemAt ( groups: Collection < ItemGroup2 >, index: Int ) : ClickableItem<*> {

            var start = 0

            for ( group in groups ) {
                val end = start + group . count ( )
                // Example: counts 2 and 3 with index 3 give end 2, then end 5 > 3, so item 1 of
                // the second group is returned.
                if ( end > index ) {
                    return group . getItem ( index - start )
                }
                start = end
            }

            // Here start equals the total item count, so an empty collection reports 0.
            throw IndexOutOfBoundsException ( "Wanted item at $index but there are only $start items" )

        }

    }

}
