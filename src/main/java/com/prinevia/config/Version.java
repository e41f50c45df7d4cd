/*
 * Build constants; because IS_RELEASE_VER is true, setDebugLicenseKey always throws.
 */
package com.prinevia.config;

public class Version {
    public static final String BUILD_NUMBER = "15438";
    public static final Boolean IS_RELEASE_VER = true;
    public static final String VERSION_MAJOR = "4";
    public static final String VERSION_NAME = "22.11";
    public static final String FLAVOR = "Multi";
}
