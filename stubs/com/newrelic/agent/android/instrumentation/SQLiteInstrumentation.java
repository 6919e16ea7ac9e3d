package com.newrelic.agent.android.instrumentation;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for New Relic's agent (not served): runs the statement without timing it.
 */
public final class SQLiteInstrumentation {
    private SQLiteInstrumentation() {
    }

    public static void execSQL(SQLiteDatabase database, String sql) {
        database.execSQL(sql);
    }
}
