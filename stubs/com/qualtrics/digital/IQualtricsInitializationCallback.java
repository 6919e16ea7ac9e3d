// Stand-in for Qualtrics Digital's IQualtricsInitializationCallback (Qualtrics mobile SDK).
package com.qualtrics.digital;

public interface IQualtricsInitializationCallback {
    void run(InitializationResult initializationResult);
}
