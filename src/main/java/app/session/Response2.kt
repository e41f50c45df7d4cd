/*
 * Both classes are empty and act only as types for the values that are passed along.
 */
package app.session

/**
 * The personalisation backend's answer that a BaseSession processes, and its error form. Both are
 * made and read in native bodies; Java and Kotlin only pass them on, so no member is declared.
 */
class Response2 {
    class Error
}
