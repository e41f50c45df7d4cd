/*
 * Wraps a string argument and an integer selector as a Kotlin one-argument function, so one class
 * can stand in for several lambdas; invoke casts its receiver to whatever type the selected branch
 * expects.
 */
package app.garnomex.data;

import android.database.sqlite.SQLiteDatabase;

import androidx.compose.foundation.c0_2;
import androidx.compose.foundation.q_2;
import androidx.compose.material3.internal.j0_2;
import androidx.compose.ui.semantics.H_2;

import kotlin.jvm.functions.Function1;

public final class ActionFunction implements Function1 {
    public final int kind;
    public final String argument;

    public ActionFunction(String argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object receiver) {
        // Kinds 0 and 1 expect a SQLiteDatabase and call back into DatabaseHelper. Kinds 2 and 3,
        // and any other value including negatives, expect H_2. A receiver of the wrong type throws
        // ClassCastException.
        switch(this.kind) {
            case 0:
                return DatabaseHelper.queryBytes(this.argument, ((SQLiteDatabase)receiver));
            case 1:
                return DatabaseHelper.exists(this.argument, ((SQLiteDatabase)receiver));
            case 2:
                return q_2.b(this.argument, ((H_2)receiver));
            case 3:
                return c0_2.b(this.argument, ((H_2)receiver));
            default:
                return j0_2.d(this.argument, ((H_2)receiver));
        }
    }
}
