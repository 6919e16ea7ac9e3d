/*
 * A deprecated BaseResponse typed on CardData that also carries its own result flag and
 * ZionBaseError.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.card;

import com.jalladex.persistence.data.base.BaseResponse;
import com.cysanex.base.model.data.ZionBaseError;

@Deprecated
public class AddCardResponse extends BaseResponse<CardData> {
    public boolean result;
    public ZionBaseError error;
}
