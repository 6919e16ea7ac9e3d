/*
 * Repository contract exposing exactly the PostOrderApi calls, adding no members.
 */
package postorder

import postorder.api.PostOrderApi

interface NowOrderRepository : PostOrderApi
