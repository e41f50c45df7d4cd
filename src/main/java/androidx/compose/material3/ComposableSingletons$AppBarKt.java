/*
 * Keeps a set of composable function objects, each built once during class initialization by
 * ComposableLambdaKt.composableLambdaInstance under a fixed integer key. Some take a Composer and
 * a change mask (Function2); the others also take a RowScope first (Function3). Callers reach the
 * objects through INSTANCE and the getLambda$ accessors, and the public invokeLambda$ methods
 * forward straight to matching private lambdaContent$ bodies. Every body follows one pattern: ask
 * the composer whether to run, emit a start and end trace event only while tracing is active, and
 * otherwise skip to the end of its group. No body does any work between its two trace calls.
 */
package androidx.compose.material3;

import androidx.compose.foundation.ComposableContentLambda;
import androidx.compose.foundation.contextmenu.RowScopeContentLambda;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds the empty composable lambdas used as default slot content by the app bars.
 */
public final class ComposableSingletons$AppBarKt {
    /**
     * The getters below are instance methods even though the fields they read are static, so
     * callers need this object to reach them. It is created when the class loads, before the
     * lambda fields, because static initializers run in textual order.
     */
    public static final ComposableSingletons$AppBarKt INSTANCE = new ComposableSingletons$AppBarKt();
    /**
     * The key given to composableLambdaInstance is the number in the field's name, with a leading
     * underscore standing for a minus sign. The same key is passed to traceEventStart in the
     * matching lambdaContent$ method. Changing the key in only one place would label trace events
     * with a key other than the one the lambda was registered under. The false argument is passed
     * unchanged for every field.
     */
    private static Function2<Composer, Integer, Unit> lambda$657782987 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(657782987,
            false, new ComposableContentLambda(13));
    /**
     * Row-scoped fields are typed Function3, so whoever invokes them must supply a RowScope first.
     * Their bodies test the change mask with 0x11 and 16, where the two-parameter bodies use 3 and
     * 2.
     */
    private static Function3<RowScope, Composer, Integer, Unit> lambda$_1270442071 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-1270442071,
            false, new RowScopeContentLambda(10));
    /**
     * The intermediate raw cast lets the object returned by composableLambdaInstance be stored
     * under the parameterized function type. Because generics are erased, the only runtime check
     * is that the object implements Function2.
     */
    private static Function2<Composer, Integer, Unit> lambda$2094288676 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(2094288676,
            false, new ComposableContentLambda(19));
    private static Function3<RowScope, Composer, Integer, Unit> lambda$_1342205566 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-1342205566,
            false, new RowScopeContentLambda(12));
    /**
     * These fields are assigned only by the static initializer and nothing in this class reassigns
     * them, so each one holds a single object for the life of the class.
     */
    private static Function2<Composer, Integer, Unit> lambda$575301698 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(575301698,
            false, new ComposableContentLambda(21));
    private static Function3<RowScope, Composer, Integer, Unit> lambda$_643931612 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-643931612,
            false, new RowScopeContentLambda(13));
    private static Function2<Composer, Integer, Unit> lambda$_684072357 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-684072357,
            false, new ComposableContentLambda(22));
    private static Function3<RowScope, Composer, Integer, Unit> lambda$2136598717 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(2136598717,
            false, new RowScopeContentLambda(14));
    /**
     * Within each dispatcher type, no constructor number repeats among these fields: every
     * ComposableContentLambda gets a distinct number, and so does every RowScopeContentLambda.
     */
    private static Function2<Composer, Integer, Unit> lambda$_1609649717 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1609649717,
            false, new ComposableContentLambda(23));
    private static Function3<RowScope, Composer, Integer, Unit> lambda$968008621 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(968008621,
            false, new RowScopeContentLambda(15));
    private static Function2<Composer, Integer, Unit> lambda$_229000834 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-229000834,
            false, new ComposableContentLambda(20));
    private static Function3<RowScope, Composer, Integer, Unit> lambda$_1276513184 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-1276513184,
            false, new RowScopeContentLambda(16));
    private static Function2<Composer, Integer, Unit> lambda$_185842620 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-185842620,
            false, new ComposableContentLambda(24));
    private static Function3<RowScope, Composer, Integer, Unit> lambda$1113419554 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(1113419554,
            false, new RowScopeContentLambda(17));
    private static Function2<Composer, Integer, Unit> lambda$_790317886 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-790317886,
            false, new ComposableContentLambda(25));
    private static Function2<Composer, Integer, Unit> lambda$_1926007989 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1926007989,
            false, new ComposableContentLambda(26));
    private static Function2<Composer, Integer, Unit> lambda$_1230986050 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1230986050,
            false, new ComposableContentLambda(27));
    private static Function3<RowScope, Composer, Integer, Unit> lambda$1921811868 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(1921811868,
            false, new RowScopeContentLambda(18));
    private static Function2<Composer, Integer, Unit> lambda$_780193532 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-780193532,
            false, new ComposableContentLambda(28));
    private static Function3<RowScope, Composer, Integer, Unit> lambda$_1846660506 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-1846660506,
            false, new RowScopeContentLambda(9));
    private static Function2<Composer, Integer, Unit> lambda$_661145402 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-661145402,
            false, new ComposableContentLambda(14));
    private static Function2<Composer, Integer, Unit> lambda$_1113422563 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1113422563,
            false, new ComposableContentLambda(15));
    private static Function2<Composer, Integer, Unit> lambda$1767216677 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1767216677,
            false, new ComposableContentLambda(16));
    private static Function3<RowScope, Composer, Integer, Unit> lambda$_470693625 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-470693625,
            false, new RowScopeContentLambda(11));
    private static Function2<Composer, Integer, Unit> lambda$_2101264077 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-2101264077,
            false, new ComposableContentLambda(17));
    private static Function2<Composer, Integer, Unit> lambda$37575796 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(37575796,
            false, new ComposableContentLambda(18));

    // Public entry points called by the lambda dispatcher classes.
    public static Unit invokeLambda$_780193532(Composer composer, int i) {
        // This forwarder passes the composer and mask through untouched and returns whatever the
        // body returns, which is always Unit.INSTANCE.
        return lambdaContent$_780193532(composer, i);
    }

    /**
     * The scope parameter is received but never read, so the result does not depend on which row
     * invoked the body.
     */
    private static final Unit lambdaContent$1113419554(RowScope scope, Composer composer, int i) {
        // (i & 0x11) != 16 is false only when bit 4 of i is set and bit 0 is clear. For i = 16 the
        // mask gives 16, so the first argument is false; for i = 0 or i = 17 it is true. Bit 0 is
        // also passed on its own as the second argument.
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            // Tracing is checked on every call rather than cached, so a trace that starts or stops
            // between recompositions takes effect on the next run.
            if (ComposerKt.isTraceInProgress()) {
                // The key matches the one this lambda was registered with, and i is forwarded as
                // the change mask. The string only labels the trace event.
                ComposerKt.traceEventStart(1113419554, i, -1,
                        "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$1113419554.<anonymous> (AppBar.kt:606)");
            }
            // The end call uses the same guard as the start, so the two stay paired around the
            // empty body. Any content added must go between these two checks to be covered by the
            // trace section.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // This branch runs when shouldExecute returns false. skipToGroupEnd lets the composer
            // keep what it recorded for this group instead of running the body again.
            composer.skipToGroupEnd();
        }
        // Kotlin function types return Unit, so every path returns the shared Unit.INSTANCE rather
        // than null.
        return Unit.INSTANCE;
    }

    /**
     * This row-scoped entry point passes scope, composer and mask through unchanged.
     */
    public static Unit invokeLambda$968008621(RowScope scope, Composer composer, int i) {
        return lambdaContent$968008621(scope, composer, i);
    }

    private static final Unit lambdaContent$1767216677(Composer composer, int i) {
        // (i & 3) != 2 looks only at the two low bits. For i = 2 the mask gives 2, so the first
        // argument is false and the body may be skipped. For i = 0, 1 or 3 the first argument is
        // true.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1767216677, i, -1,
                        "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$1767216677.<anonymous> (AppBar.kt:907)");
            }
            // The same guard pattern as the start keeps start and end balanced while tracing stays
            // on.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the body is skipped, no trace event is started, so a skipped run leaves no
            // trace entry for this key.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The forwarder is public so that code outside this class can run the body without reaching
     * the private method.
     */
    public static Unit invokeLambda$37575796(Composer composer, int i) {
        return lambdaContent$37575796(composer, i);
    }

    /**
     * A null scope does not fail here, because the body never reads it. A null composer throws a
     * NullPointerException at the shouldExecute call, before any tracing.
     */
    private static final Unit lambdaContent$1921811868(RowScope scope, Composer composer, int i) {
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1921811868, i, -1,
                        "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$1921811868.<anonymous> (AppBar.kt:702)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping relies on the composer's recorded group. No parameter is compared here
            // beyond the mask test above.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * This forwards to the row-scoped body for key -1276513184; the underscore in the name stands
     * for the minus sign.
     */
    public static Unit invokeLambda$_1276513184(RowScope scope, Composer composer, int i) {
        return lambdaContent$_1276513184(scope, composer, i);
    }

    /**
     * This two-parameter body has the same shape as the others; only its key and trace label
     * differ.
     */
    private static final Unit lambdaContent$2094288676(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2094288676, i, -1,
                        "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$2094288676.<anonymous> (AppBar.kt:229)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each forwarder and its body share a name suffix, and the call is direct, so renaming one
     * requires updating the call in the other.
     */
    public static Unit invokeLambda$2136598717(RowScope scope, Composer composer, int i) {
        return lambdaContent$2136598717(scope, composer, i);
    }

    /**
     * For i = 0x13, 0x13 & 0x11 = 0x11, which differs from 16, so the first argument is true and
     * the flag is 1. For i = 0x12 the mask gives 0x10 = 16, so the first argument is false and the
     * flag is 0.
     */
    private static final Unit lambdaContent$2136598717(RowScope scope, Composer composer, int i) {
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2136598717, i, -1,
                        "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$2136598717.<anonymous> (AppBar.kt:363)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * This forwarder takes the scope first, matching the Function3 order in which the field's type
     * declares it.
     */
    public static Unit invokeLambda$1921811868(RowScope scope, Composer composer, int i) {
        return lambdaContent$1921811868(scope, composer, i);
    }

    /**
     * For i = 6, 6 & 3 = 2, so the first argument is false and the flag i & 1 is 0. For i = 7 the
     * mask gives 3, so the first argument is true and the flag is 1.
     */
    private static final Unit lambdaContent$37575796(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(37575796, i, -1,
                        "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$37575796.<anonymous> (AppBar.kt:3127)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The forwarder returns the body's Unit unchanged and adds no work of its own.
     */
    public static Unit invokeLambda$_1270442071(RowScope scope, Composer composer, int i) {
        return lambdaContent$_1270442071(scope, composer, i);
    }

    /**
     * Like every body here, this one reaches only the composer and the trace helpers, so it
     * touches no state of this class.
     */
    private static final Unit lambdaContent$575301698(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(575301698, i, -1,
                        "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$575301698.<anonymous> (AppBar.kt:302)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit invokeLambda$1113419554(RowScope scope, Composer composer, int i) {
        return lambdaContent$1113419554(scope, composer, i);
    }

    /**
     * This body belongs to the lambda registered under key 657782987 by the first field. The same
     * key goes to traceEventStart so the trace event can be matched to that lambda.
     */
    private static final Unit lambdaContent$657782987(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(657782987, i, -1,
                        "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$657782987.<anonymous> (AppBar.kt:169)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * This forwarder appears after its body, and placement within the class does not change which
     * body is called.
     */
    public static Unit invokeLambda$657782987(Composer composer, int i) {
        return lambdaContent$657782987(composer, i);
    }

    /**
     * The scope argument is ignored here as well, so this body behaves the same inside any
     * RowScope.
     */
    private static final Unit lambdaContent$968008621(RowScope scope, Composer composer, int i) {
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(968008621, i, -1,
                        "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$968008621.<anonymous> (AppBar.kt:435)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Negative keys are written with an underscore in member names but passed as negative ints in
     * the calls.
     */
    public static Unit invokeLambda$_229000834(Composer composer, int i) {
        return lambdaContent$_229000834(composer, i);
    }

    /**
     * traceEventStart takes the key as a signed int, so -1113422563 is passed exactly as the field
     * registered it.
     */
    private static final Unit lambdaContent$_1113422563(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1113422563, i, -1,
                        "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-1113422563.<anonymous> (AppBar.kt:818)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit invokeLambda$_2101264077(Composer composer, int i) {
        return lambdaContent$_2101264077(composer, i);
    }

    /**
     * Nothing runs between the trace calls, so the only observable effects of this body are the
     * trace events and the composer's skip decision.
     */
    private static final Unit lambdaContent$_1230986050(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1230986050, i, -1,
                        "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-1230986050.<anonymous> (AppBar.kt:701)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit invokeLambda$_684072357(Composer composer, int i) {
        return lambdaContent$_684072357(composer, i);
    }

    /**
     * The key -1270442071 here matches the key used when the field was created.
     */
    private static final Unit lambdaContent$_1270442071(RowScope scope, Composer composer, int i) {
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1270442071, i, -1,
                        "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-1270442071.<anonymous> (AppBar.kt:170)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit invokeLambda$575301698(Composer composer, int i) {
        return lambdaContent$575301698(composer, i);
    }

    /**
     * A run that is not skipped does nothing between the two trace calls, so it finishes with the
     * same Unit.INSTANCE as a skipped one.
     */
    private static final Unit lambdaContent$_1276513184(RowScope scope, Composer composer, int i) {
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1276513184, i, -1,
                        "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-1276513184.<anonymous> (AppBar.kt:512)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit invokeLambda$_470693625(RowScope scope, Composer composer, int i) {
        return lambdaContent$_470693625(scope, composer, i);
    }

    /**
     * The mask test 0x11 against 16 is shared by every row-scoped body, so a caller's mask means
     * the same thing for each of them.
     */
    private static final Unit lambdaContent$_1342205566(RowScope scope, Composer composer, int i) {
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1342205566, i, -1,
                        "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-1342205566.<anonymous> (AppBar.kt:230)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit invokeLambda$_1342205566(RowScope scope, Composer composer, int i) {
        return lambdaContent$_1342205566(scope, composer, i);
    }

    /**
     * This two-parameter body reads bits 0 and 1 of i only, so higher bits never change whether it
     * runs.
     */
    private static final Unit lambdaContent$_1609649717(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1609649717, i, -1,
                        "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-1609649717.<anonymous> (AppBar.kt:434)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit invokeLambda$_1609649717(Composer composer, int i) {
        return lambdaContent$_1609649717(composer, i);
    }

    /**
     * Only bits 0 and 4 of i affect the decision. For example, i = 0x31 & 0x11 = 0x11, which is
     * not 16, so the body runs.
     */
    private static final Unit lambdaContent$_1846660506(RowScope scope, Composer composer, int i) {
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1846660506, i, -1,
                        "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-1846660506.<anonymous> (AppBar.kt:796)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit invokeLambda$_790317886(Composer composer, int i) {
        return lambdaContent$_790317886(composer, i);
    }

    /**
     * The trace label embeds the key in text form; it is informational and not parsed by this
     * class.
     */
    private static final Unit lambdaContent$_185842620(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-185842620, i, -1,
                        "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-185842620.<anonymous> (AppBar.kt:605)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit invokeLambda$_1230986050(Composer composer, int i) {
        return lambdaContent$_1230986050(composer, i);
    }

    /**
     * The return value ignores the branch taken: both running and skipping end in Unit.INSTANCE.
     */
    private static final Unit lambdaContent$_1926007989(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1926007989, i, -1,
                        "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-1926007989.<anonymous> (AppBar.kt:628)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit invokeLambda$1767216677(Composer composer, int i) {
        return lambdaContent$1767216677(composer, i);
    }

    /**
     * Key -2101264077 is registered by its field and traced here, and both places must change
     * together.
     */
    private static final Unit lambdaContent$_2101264077(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2101264077, i, -1,
                        "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-2101264077.<anonymous> (AppBar.kt:3126)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit invokeLambda$_1846660506(RowScope scope, Composer composer, int i) {
        return lambdaContent$_1846660506(scope, composer, i);
    }

    /**
     * For i = 10, 10 & 3 = 2, so the first argument is false and the flag is 0; i = 11 gives 3, so
     * the first argument is true.
     */
    private static final Unit lambdaContent$_229000834(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-229000834, i, -1,
                        "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-229000834.<anonymous> (AppBar.kt:511)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit invokeLambda$_661145402(Composer composer, int i) {
        return lambdaContent$_661145402(composer, i);
    }

    /**
     * This row-scoped body follows the same mask, trace and skip sequence as the others, with key
     * -470693625.
     */
    private static final Unit lambdaContent$_470693625(RowScope scope, Composer composer, int i) {
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-470693625, i, -1,
                        "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-470693625.<anonymous> (AppBar.kt:908)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit invokeLambda$_1113422563(Composer composer, int i) {
        return lambdaContent$_1113422563(composer, i);
    }

    /**
     * With i = 16 the first argument is false and the flag is 0. Whether to skip is then left to
     * the composer, and skipToGroupEnd runs only if it declines.
     */
    private static final Unit lambdaContent$_643931612(RowScope scope, Composer composer, int i) {
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-643931612, i, -1,
                        "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-643931612.<anonymous> (AppBar.kt:303)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit invokeLambda$_185842620(Composer composer, int i) {
        return lambdaContent$_185842620(composer, i);
    }

    /**
     * Tracing state is read twice per run, once before the start and once before the end, rather
     * than saved in a local.
     */
    private static final Unit lambdaContent$_661145402(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-661145402, i, -1,
                        "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-661145402.<anonymous> (AppBar.kt:816)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit invokeLambda$_1926007989(Composer composer, int i) {
        return lambdaContent$_1926007989(composer, i);
    }

    /**
     * Because the body draws nothing, substituting this lambda in a slot yields an empty group
     * rather than an error.
     */
    private static final Unit lambdaContent$_684072357(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-684072357, i, -1,
                        "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-684072357.<anonymous> (AppBar.kt:362)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit invokeLambda$2094288676(Composer composer, int i) {
        return lambdaContent$2094288676(composer, i);
    }

    /**
     * This is the body reached through invokeLambda$_780193532, the first forwarder in the class.
     */
    private static final Unit lambdaContent$_780193532(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-780193532, i, -1,
                        "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-780193532.<anonymous> (AppBar.kt:795)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit invokeLambda$_643931612(RowScope scope, Composer composer, int i) {
        return lambdaContent$_643931612(scope, composer, i);
    }

    /**
     * This body follows the same pattern as the others, with key -790317886 and the two-bit mask
     * test.
     */
    private static final Unit lambdaContent$_790317886(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-790317886, i, -1,
                        "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-790317886.<anonymous> (AppBar.kt:626)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * This instance method reads a static field, so every call returns the same object built at
     * class initialization.
     */
    public final Function2<Composer, Integer, Unit> getLambda$_1113422563() {
        return lambda$_1113422563;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_1230986050() {
        return lambda$_1230986050;
    }

    /**
     * The getter is typed Function3 to match a field built with RowScopeContentLambda, so invoking
     * the result needs a RowScope, a Composer and an Integer.
     */
    public final Function3<RowScope, Composer, Integer, Unit> getLambda$_1270442071() {
        return lambda$_1270442071;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$_1276513184() {
        return lambda$_1276513184;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$_1342205566() {
        return lambda$_1342205566;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_1609649717() {
        return lambda$_1609649717;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$_1846660506() {
        return lambda$_1846660506;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_185842620() {
        return lambda$_185842620;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_1926007989() {
        return lambda$_1926007989;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_2101264077() {
        return lambda$_2101264077;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_229000834() {
        return lambda$_229000834;
    }

    /**
     * Repeated calls return the identical reference, because nothing in this class reassigns the
     * field after initialization.
     */
    public final Function3<RowScope, Composer, Integer, Unit> getLambda$_470693625() {
        return lambda$_470693625;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$_643931612() {
        return lambda$_643931612;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_661145402() {
        return lambda$_661145402;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_684072357() {
        return lambda$_684072357;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_780193532() {
        return lambda$_780193532;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_790317886() {
        return lambda$_790317886;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$1113419554() {
        return lambda$1113419554;
    }

    public final Function2<Composer, Integer, Unit> getLambda$1767216677() {
        return lambda$1767216677;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$1921811868() {
        return lambda$1921811868;
    }

    public final Function2<Composer, Integer, Unit> getLambda$2094288676() {
        return lambda$2094288676;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$2136598717() {
        return lambda$2136598717;
    }

    /**
     * This getter returns a Function2, so a caller invokes it with just a Composer and a change
     * mask.
     */
    public final Function2<Composer, Integer, Unit> getLambda$37575796() {
        return lambda$37575796;
    }

    public final Function2<Composer, Integer, Unit> getLambda$575301698() {
        return lambda$575301698;
    }

    public final Function2<Composer, Integer, Unit> getLambda$657782987() {
        return lambda$657782987;
    }

    /**
     * As with the other accessors, the field it returns is assigned only in the static initializer
     * and is never reassigned here.
     */
    public final Function3<RowScope, Composer, Integer, Unit> getLambda$968008621() {
        return lambda$968008621;
    }
}
