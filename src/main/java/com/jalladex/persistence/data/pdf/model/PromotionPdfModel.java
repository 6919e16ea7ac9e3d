/*
 * Holds one promotion document entry as Jackson maps it from JSON. Unknown JSON properties are
 * skipped rather than failing the parse, and the class is Serializable so the whole object can be
 * passed along.
 */
package com.jalladex.persistence.data.pdf.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PromotionPdfModel implements Serializable {

    public String thumbnailImage;

    public  String type;

    public  long startDate;

    public  long expiryDate;

    public  String name;

    public  String caption;

    public  String fileSize;

    public  int order;

    public  String file;

    public  String subtitle;

    /**
     * The ten-argument constructor does not set coverImage, so it stays null unless JSON or direct
     * assignment fills it.
     */
    public  String coverImage;

    /**
     * Jackson needs this no-argument constructor to create the object before it sets the public
     * fields.
     */
    public PromotionPdfModel() {
    }

    public PromotionPdfModel(String thumbnailImage, String type, long startDate, long expiryDate,
                             String name, String caption, String file, String subtitle,
                             String fileSize, int order) {
        this.thumbnailImage = thumbnailImage;
        this.type = type;
        this.startDate = startDate;
        this.expiryDate = expiryDate;
        this.name = name;
        this.caption = caption;
        this.file = file;
        this.subtitle = subtitle;
        this.fileSize = fileSize;
        this.order = order;
    }
}
