package com.calderex.securitymodule.keystore.implementation;

/**
 * Keys of the app's secure store. The Java code only passes the type on, so no constant is named
 * here.
 */
public enum SecureStorageItemApp {
}
