// Stand-in for the GrowthBook Kotlin SDK's GBError (io.growthbook.sdk:GrowthBook, 1.x API).
package com.sdk.growthbook.Utils

class GBError(val errorMessage: String)
