/*
 * Read-only classification shape: a code, a name and its features, carried between Android
 * components as a Parcelable.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.contract;

import android.os.Parcelable;

import java.util.List;

public interface ClassificationContract extends Parcelable {

    String getCode();

    String getName();

    List<? extends ClassificationFeatureContract> getClassificationFeatureList();
}
