/*
 * Four severity levels; ordinal() and compareTo follow declaration order, HIDDEN first.
 */
package app.telletro;

public enum Severity {
    HIDDEN,
    LOW,
    IMPORTANT,
    CRITICAL
}
