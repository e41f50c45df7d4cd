package com.calderex.possupport.facade.data;

/**
 * Action that a monitoring or security response asks the app to take. Gson reads it from the
 * "appAction" key; the Java code only passes it on, so no constant is named here (Gson leaves an
 * unknown name null).
 */
public enum AppAction {
}
