// Stand-in for Qualtrics Digital's IQualtricsCallback (Qualtrics mobile SDK): the targeting result.
package com.qualtrics.digital;

public interface IQualtricsCallback {
    void run(TargetingResult targetingResult);
}
