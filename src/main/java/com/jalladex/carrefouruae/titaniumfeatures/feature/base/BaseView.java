/*
 * Callbacks a presenter uses to push a progress code or an error message to its view.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.base;

public interface BaseView {
    void onProgress(int loadingOrDismissCode);

    void onError(String message);
}
