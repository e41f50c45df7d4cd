/*
 * Wraps one string criterion and an integer selector so that a single Predicate type can stand in
 * for fourteen different checks. Both values are fixed by the constructor. Each test call casts
 * its argument to the type that the selected branch expects, then hands it to that branch's static
 * check along with the criterion. An object of the wrong type for the kind fails with a
 * ClassCastException instead of returning false.
 */
package com.calderex.phoneposapi.transactionapi.data;

import eu.elnerex.mapi.core.terminal.LanguageCode;

import hidden.org.apache.commons.io.IOCase;
import hidden.org.apache.commons.io.file.spi.FileSystemProviders;
import hidden.org.apache.commons.lang3.LocaleUtils;
import hidden.org.apache.commons.lang3.RuntimeEnvironment;
import hidden.org.apache.commons.lang3.exception.DefaultExceptionContext;
import hidden.org.apache.commons.lang3.reflect.MethodUtils;
import hidden.org.apache.commons.lang3.tuple.Pair;

import java.lang.reflect.Method;
import java.nio.file.spi.FileSystemProvider;
import java.util.Locale;
import java.util.function.Predicate;

// One predicate class shared by several filters; kind selects which check runs against criterion.
public final class CriteriaPredicate implements Predicate {

    /**
     * Values 0 to 12 pick an explicit branch; any other value, negative ones included, runs the
     * FileSystemProvider check.
     */
    public final int kind;

    public final String criterion;

    /**
     * Note the argument order: criterion first, kind second.
     */
    public CriteriaPredicate(String criterion, int kind) {
        this.kind = kind;
        this.criterion = criterion;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return TransactionLanguage.matchesValue(this.criterion, (TransactionLanguage) obj);
            case 1:
                return TransactionLanguage.matchesIso639Value(this.criterion, (TransactionLanguage) obj);
            case 2:
                // Kind 2 is plain string equality, so a null criterion throws NullPointerException
                // while a null argument just yields false.
                return this.criterion.equals((String) obj);
            case 3:
                return IOCase.a(this.criterion, (IOCase) obj);
            case 4:
                return LocaleUtils.d(this.criterion, (Locale) obj);
            case 5:
                return LocaleUtils.b(this.criterion, (Locale) obj);
            case 6:
                return RuntimeEnvironment.a(this.criterion, (String) obj);
            case 7:
                return DefaultExceptionContext.c(this.criterion, (Pair) obj);
            case 8:
                return DefaultExceptionContext.a(this.criterion, (Pair) obj);
            case 9:
                return DefaultExceptionContext.d(this.criterion, (Pair) obj);
            case 10:
                return MethodUtils.c(this.criterion, (Method) obj);
            case 11:
                return MethodUtils.h(this.criterion, (Method) obj);
            case 12:
                return LanguageCode.a(this.criterion, (LanguageCode) obj);
            default:
                return FileSystemProviders.a(this.criterion, (FileSystemProvider) obj);
        }
    }
}
