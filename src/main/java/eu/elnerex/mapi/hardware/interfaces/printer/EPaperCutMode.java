/*
 * Paper cut: Full or Partial.
 */
package eu.elnerex.mapi.hardware.interfaces.printer;

public enum EPaperCutMode {
    Full,
    Partial
}
