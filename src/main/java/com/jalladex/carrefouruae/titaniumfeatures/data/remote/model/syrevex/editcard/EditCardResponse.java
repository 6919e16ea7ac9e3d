/*
 * Specializes BaseResponse with EditCardModel as its type argument, adding nothing else.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.editcard;

import com.jalladex.persistence.data.base.BaseResponse;

public class EditCardResponse extends BaseResponse<EditCardModel> {
}
