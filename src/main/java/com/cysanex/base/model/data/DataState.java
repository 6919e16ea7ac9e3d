/*
 * Wraps an int load state; its expected values are the constants of the nested State annotation: 0
 * for loading, 1 for success, 2 for error. Equality and hashing use only that int, so two
 * instances holding the same code compare equal.
 */
package com.cysanex.base.model.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

public class DataState {
    private int currentState;

    public DataState(int currentState) {
        this.currentState = currentState;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        if (this.currentState != ((DataState) object).currentState) {
            return false;
        }
        return true;
    }

    public int getCurrentState() {
        return this.currentState;
    }

    @Override
    public int hashCode() {
        return Objects.hash(Integer.valueOf(this.currentState));
    }

    @Override
    public String toString() {
        return "DataState{currentState=" + this.currentState + '}';
    }

    /**
     * SOURCE retention drops this annotation after compilation, so it only documents the expected
     * ints; the constructor accepts any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        public static final int ERROR = 2;
        public static final int LOADING = 0;
        public static final int SUCCESS = 1;
    }
}
