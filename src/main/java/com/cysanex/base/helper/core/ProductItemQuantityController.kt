package com.cysanex.base.helper.core

import android.os.Bundle
import yq0.b_2

object ProductItemQuantityController{
    /**
     * The Bundle type is nullable, so subscribers must accept null payloads.
     */
    val productItemQuantityPublishSubject = b_2.d<Bundle?>()
}
