/*
 * Adapts several one-argument checks to java.util.function.Predicate. Each instance holds a target
 * and a selector, and test(value) casts both to the types that the chosen branch needs and returns
 * that branch's boolean. Selector 0 is the link to GarnoMex, where the native code judges the
 * value with the given Function1.
 */
package app.garnomex;

import eu.elnerex.mapi.opi.terminalDiscovery.AbstractTerminalDiscoveryService;

import hidden.org.apache.commons.io.file.PathFilter;
import hidden.org.apache.commons.io.file.PathUtils;
import hidden.org.apache.commons.lang3.ArrayUtils;
import hidden.org.apache.commons.lang3.Functions;
import hidden.org.apache.commons.lang3.ThreadUtils;
import hidden.org.apache.commons.lang3.function.Failable;
import hidden.org.apache.commons.lang3.function.FailablePredicate;
import hidden.org.apache.commons.lang3.reflect.MethodUtils;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class DispatchPredicate implements Predicate {
    public final int selector;

    public final Object target;

    public DispatchPredicate(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final boolean test(Object value) {
        switch (this.selector) {
            case 0:
                return GarnoMex.checkCondition((Function1) this.target, value);
            case 1:
                // Asks the discovery service whether the terminal named by the value can be
                // reached.
                return AbstractTerminalDiscoveryService.invokeTerminalReachable((AbstractTerminalDiscoveryService) this.target, (String) value);
            case 2:
                return PathUtils.d((PathFilter) this.target, (Path) value);
            case 3:
                // Uses the target array as the collection that the value is checked against.
                return ArrayUtils.f((Object[]) this.target, value);
            case 4:
                return Functions.d((Functions.FailablePredicate) this.target, value);
            case 5:
                // Selectors 5 and 6 delegate to the thread and thread-group predicates. A value
                // that is not a Thread or ThreadGroup respectively throws ClassCastException.
                return ((ThreadUtils.ThreadPredicate) this.target).test((Thread) value);
            case 6:
                return ((ThreadUtils.ThreadGroupPredicate) this.target).test((ThreadGroup) value);
            case 7:
                return MethodUtils.a((Class[]) this.target, (Method) value);
            default:
                // Every selector from 8 upward, and any negative one, comes here.
                return Failable.t((FailablePredicate) this.target, value);
        }
    }
}
