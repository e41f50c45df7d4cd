/*
 * Exposes thirty-six role names as public static strings. They start null under Java's defaults
 * and are filled in by a native routine during class initialization, after the library loads. The
 * first read of any of these fields triggers that initialization, so readers see the assigned
 * values. Because the fields are not final, any code can reassign them later.
 */
package com.calderex.backend.services.api.models;

import calderex_security_module.Loader;

public final class UserRole {
    public static String ONBOARDING_VIEW;
    public static String ONBOARDING_MGMT;
    public static String PAYMENT_VIEW;
    public static String PAYMENT_MGMT;
    public static String TERMINAL_VIEW;
    public static String TERMINAL_MGMT;
    public static String WEBPORTAL_USER;
    public static String WEBPORTAL_CORE_SEARCH;
    public static String WEBPORTAL_INSTITUTION_BASIC;
    public static String WEBPORTAL_INSTITUTION_SUPPORT;
    public static String WEBPORTAL_INSTITUTION_AGENT;
    public static String WEBPORTAL_INSTITUTION_SUPPORT_CUSTOM;
    public static String WEBPORTAL_INSTITUTION_AGENT_CUSTOM;
    public static String WEBPORTAL_MERCHANT_BASIC;
    public static String WEBPORTAL_MERCHANT_SUPPORT_CUSTOM;
    public static String WEBPORTAL_MERCHANT_SUPPORT;
    public static String WEBPORTAL_ONBOARDINGS_RECORDS;
    public static String WEBPORTAL_ONBOARDINGS_JOBS;
    public static String WEBPORTAL_ONBOARDINGS_DEFERRED;
    public static String WEBPORTAL_ONBOARDINGS_CSV;
    public static String WEBPORTAL_ONBOARDINGS_OFFBOARDING;
    public static String WEBPORTAL_ONBOARDINGS_REONBOARDING;
    public static String WEBPORTAL_ONBOARDINGS_OVERBOARDING;
    public static String WEBPORTAL_TERMINALS_LIST;
    public static String WEBPORTAL_TERMINALS_DETAILS;
    public static String WEBPORTAL_TERMINALS_HISTORY;
    public static String WEBPORTAL_TERMINALS_JOBS;
    public static String WEBPORTAL_TERMINALS_PAYMENTS;
    public static String WEBPORTAL_TERMINALS_SUSPENDRESUME;
    public static String WEBPORTAL_TERMINALS_RECORDS;
    public static String WEBPORTAL_PAYMENTS_RECORDS;
    public static String WEBPORTAL_PAYMENTS_LIST;
    public static String WEBPORTAL_PAYMENTS_JOBS;
    public static String WEBPORTAL_PAYMENTS_DETAILS;
    public static String WEBPORTAL_EXPORT_XLSX;
    public static String WEBPORTAL_EXPORT_PDF;

    // The role values are assigned by the native security module.
    static {
        System.loadLibrary("calderex_security_module");
        Loader.l(1327897377);
        // Must follow the library load, because invoking a native method before its library is
        // linked throws UnsatisfiedLinkError.
        $calderex_security_module$COI();
    }

    private static native Object[] $calderex_security_module$B2bbaa3ff();

    private static native void $calderex_security_module$COI();

    private static native void $calderex_security_module$E2bbaa3ff(Object target, Object state);

    /**
     * Private, so only code inside this class can call it. The body passes a natively built Object
     * array, together with this instance, to a second native call.
     */
    private UserRole() {
        Object[] state = $calderex_security_module$B2bbaa3ff();
        $calderex_security_module$E2bbaa3ff(this, state);
    }
}
