/*
 * Declares a two-value enum: request finishing oneself, or take no action.
 */
package eu.zenvetec.ctp.ui;

public class SelfFinishTrigger {

    public enum Action {
        REQUEST_FINISH_SELF,
        NO_ACTION,
    }
}
