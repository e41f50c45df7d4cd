package com.calderex.securitymodule;

/**
 * What SecurityModuleFacade.reset clears. The Java code only passes it on, so no constant is named
 * here.
 */
public enum ResetType {
}
