/*
 * Maps integer personalisation status codes to four results. from matches 0, 3 and 2 exactly and
 * sends any other code to PERSONALIZATION_FAILED.
 */
package com.calderex.phoneposapi.personalisationapi.constants;

public enum PersonalisationResult
{
    TERMINAL_OPERATIONAL(0),
    ANOTHER_PERSONALIZATION_IN_PROGRESS(3),
    RECOVERY_NEEDED(2),
    PERSONALIZATION_FAILED(100);

    public final int status;

    PersonalisationResult(int status)
    {
        this.status = status;
    }

    public static PersonalisationResult from(int status)
    {
        switch (status)
        {
            case 0:
                return TERMINAL_OPERATIONAL;
            case 3:
                return ANOTHER_PERSONALIZATION_IN_PROGRESS;
            case 2:
                return RECOVERY_NEEDED;
            // For example, status 1 or 102 gives PERSONALIZATION_FAILED, whose own status is 100,
            // so from(x).status can differ from x.
            default:
                return PERSONALIZATION_FAILED;
        }
    }
}
