/*
 * Fixes BaseResponse's type argument to PromotionsData, so a promotions list response deserializes
 * straight into that type and ignores unknown properties.
 */
package com.jalladex.persistence.data.pdf.model;

import com.jalladex.persistence.data.base.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PromotionsPdfListResponse extends BaseResponse<PromotionsData> implements  Serializable{
}
