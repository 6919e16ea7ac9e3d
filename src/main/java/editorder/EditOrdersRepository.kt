/*
 * Repository contract that adds no members beyond the AmendOrderApi it extends.
 */
package editorder

import app.postorder.amend.AmendOrderApi

interface EditOrdersRepository : AmendOrderApi
