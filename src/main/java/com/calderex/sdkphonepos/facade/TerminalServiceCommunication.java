/*
 * Constants shared by client classes and the terminal service: integer action codes, key names for
 * message extras, and two error codes derived from status codes.
 */
package com.calderex.sdkphonepos.facade;

import com.calderex.possupport.facade.constants.GarnoMexStatusCode;

/**
 * Holds constants that help communicate between communication classes and
 * the terminal service.
 */
public interface TerminalServiceCommunication {

    /*
    List of all actions that the terminal service can recognise.
     */
    interface ACTIONS {
        /**
         * Both client and service must agree on each number, so renumbering an existing action
         * breaks communication with components that still use the old value.
         */
        int REGISTER_CLIENT = 0;
        int UNREGISTER_CLIENT = 1;
        int CHECK_IF_USER_EXISTS = 2;
        int GET_STATUS = 3;
        int RESET_PERSO = 4;
        int START_PERSO = 5;
        int UI_UPDATE = 6;
        int OTP_VERIFY = 7;
        int OTP_RESEND = 8;
        int CANCEL_PERSO = 9;
        int GET_SDK_INFO = 10;
        int UPDATE_SCREEN_ORIENTATION = 11;
        /**
         * The codes run 0 to 11 and then jump to 14, and 12 and 13 are not defined here, so check
         * the service side before assigning either of them.
         */
        int GET_STATUS_IGNORE_BATTERY_CHECK = 14;
    }


    /**
     * Extra names used in msgs sent between client and service components
     */
    interface ExtraNames {
        /**
         * These strings are exact keys, and a value renamed on one side only makes the other
         * side's lookups miss.
         */
        String OTP_CODE = "otp_verification_code";
        String CLIENT_EXISTENCE_RESPONSE = "client_exists";
        String OPTIONS_EXTRA = "options";
        String CLIENT_ID_EXTRA = "client_id";
        String PERSONALISATION_EXTRA_DATA_NAME = "personalisation_extra_data";
        String PERSONALISATION_EXTRA_DATA_STATUS_CODE = "personalisation_status_code";
        String TERMINAL_STATUS_ERROR_MESSAGE_NAME = "terminal_status_error_message";
        String DISPLAY_MESSAGE = "additional_message";
        String GET_SDK_INFO_RESPONSE = "sdk_info";
        String UPDATE_SCREEN_ORIENTATION_RESPONSE = "screen_orientation";
    }

    interface TerminalStateCodes{}

    interface TerminalErrorCodes {

        /**
         * Parsed from the status code string when the interface initializes, so these are not
         * compile-time constants and cannot serve as switch case labels. A non-numeric code would
         * throw NumberFormatException and make the interface fail to initialize.
         */
        public static final int TERMINAL_LOW_BATTERY = Integer.parseInt(GarnoMexStatusCode.STATUS_BATTERY_TOO_LOW.getCalderexStatusCode());
        public static final int TERMINAL_INIT_FAILED = Integer.parseInt(GarnoMexStatusCode.STATUS_CCV_INIT_FAILED.getCalderexStatusCode());
    }
}
