package com.calderex.phoneposapi.personalisationapi.constants;

/**
 * Enum for available Intent Actions used for Personalisation.
 */
public enum PersonalisationAction
{

    /**
     * Default personalisation action.
     */
    DEFAULT("com.calderex.sandbox.garnomex.action.PERSONALISE"),

    /**
     * Starts personalisation with automatic authentication.
     */
    AUTOMATED_ENROLMENT("com.calderex.sandbox.garnomex.action.PERSONALISE_WITH_AUTO_AUTH"),

    /**
     * Starts personalisation with a predefined TID.
     */
    OTP("com.calderex.sandbox.garnomex.action.PERSONALISE_WITH_PREDEFINED_TID");

    /**
     * The intent action string. It differs from the constant's name(), which getName does not
     * return.
     */
    private String name;

    PersonalisationAction(String action)
    {
        name = action;
    }

    public String getName()
    {
        return name;
    }

}
