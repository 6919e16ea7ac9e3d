// Stand-in for Qualtrics Digital's TargetingResult (Qualtrics mobile SDK).
package com.qualtrics.digital;

public final class TargetingResult {
    private final boolean passed;

    public TargetingResult(boolean passed) {
        this.passed = passed;
    }

    public boolean passed() {
        return passed;
    }
}
