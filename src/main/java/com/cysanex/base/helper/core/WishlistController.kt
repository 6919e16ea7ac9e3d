package com.cysanex.base.helper.core

import androidx.lifecycle.n0_2

/**Singleton class to act as common controller for the entire application*/
object WishlistController {
    /**
     * Reassigning this var strands observers still attached to the old instance.
     */
    var wishlists = n0_2<List<String>>()
}
