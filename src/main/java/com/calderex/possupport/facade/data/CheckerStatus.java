package com.calderex.possupport.facade.data;

/**
 * Outcome of one phone check, carried by {@link PhoneData}. The Java code only passes it on, so no
 * constant is named here.
 */
public enum CheckerStatus {
}
