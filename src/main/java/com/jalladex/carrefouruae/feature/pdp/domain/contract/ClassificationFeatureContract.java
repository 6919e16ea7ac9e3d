/*
 * Read-only shape of one classification feature: a code, a name and a list of
 * ClassificationFeatureValueContract entries, parcelable like its parent.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.contract;

import android.os.Parcelable;

import java.util.List;

public interface ClassificationFeatureContract extends Parcelable {


    String getCode();

    String getName();

    List<? extends ClassificationFeatureValueContract> getClassificationFeatureList();
}
