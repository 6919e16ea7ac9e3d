/*
 * Pairs a list of promotion type strings with the promotion entries themselves.
 */
package com.jalladex.persistence.data.pdf.model;

import java.io.Serializable;
import java.util.List;

public class PromotionsData implements  Serializable{
    public List<String> promotionTypes;

    public List<PromotionPdfModel>  promotions;
}
