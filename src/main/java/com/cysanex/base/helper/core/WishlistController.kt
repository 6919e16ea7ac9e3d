package com.cysanex.base.helper.core

import androidx.lifecycle.MutableLiveData

/**Singleton class to act as common controller for the entire application*/
object WishlistController {
    /**
     * Reassigning this var strands observers still attached to the old instance.
     */
    var wishlists = MutableLiveData<List<String>>()
}
