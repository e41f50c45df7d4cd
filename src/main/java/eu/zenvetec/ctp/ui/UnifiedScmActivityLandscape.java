/*
 * Inherits all behaviour from UnifiedScmActivityPortrait and adds nothing of its own.
 */
package eu.zenvetec.ctp.ui;

public class UnifiedScmActivityLandscape extends UnifiedScmActivityPortrait {
}
