/*
 * Parcelable contract for one product gallery entry, exposing only an image string.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.contract;

import android.os.Parcelable;

public interface ProductGalleryContract extends Parcelable {

    String getImage();
}
