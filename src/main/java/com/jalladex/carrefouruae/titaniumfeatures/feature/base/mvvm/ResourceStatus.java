/*
 * Three states a Resource2 can report: loading, success and error.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.base.mvvm;

public enum ResourceStatus {
    LOADING,
    SUCCESS,
    ERROR
}
