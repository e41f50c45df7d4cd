/*
 * Maps string names to int ids in public static fields. The values are consecutive integers
 * ascending in name order, while the declaration order is mixed, so neighbours by value are found
 * by sorting names, not by reading down. Because the fields aren't final, Java doesn't inline them
 * as constants and every read sees the current value.
 */
package com.calderex.sdkphonepos;

public final class R$string {
	
	/**
	 * ppos_language_russian is declared apart from the other languages, yet its value 2131689709
	 * falls between ppos_language_romanian 2131689708 and ppos_language_serbian 2131689710,
	 * matching name order.
	 */
	public static int ppos_language_russian = 2131689709;
	/**
	 * The update strings run from 2131689809 for ppos_update to 2131689815 for
	 * ppos_updating_configuration; ppos_update_optional 2131689813 sits between
	 * ppos_update_mandatory 2131689812 and ppos_update_required 2131689814.
	 */
	public static int ppos_update_optional = 2131689813;
	public static int ppos_more = 2131689732;
	public static int ppos_update_required = 2131689814;
	/**
	 * ppos_network 2131689733 comes before ppos_network_connecting 2131689734 because a name that
	 * is a prefix of another sorts first; the remaining network ids continue from 2131689735
	 * onward.
	 */
	public static int ppos_network = 2131689733;
	public static int ppos_version = 2131689817;
	public static int ppos_network_connecting = 2131689734;
	public static int ppos_network_error = 2131689735;
	public static int ppos_network_timeout = 2131689736;
	public static int ppos_nfc_disabled = 2131689740;
	public static int ppos_nfc_not_supported = 2131689741;
	/**
	 * ppos_ok 2131689744 follows ppos_notifications 2131689743, which is declared further down, so
	 * a value between two neighbours declared here can belong to a field far away.
	 */
	public static int ppos_ok = 2131689744;
	public static int ppos_otp_code = 2131689745;
	public static int ppos_otp_expired = 2131689746;
	public static int ppos_otp_hint = 2131689747;
	public static int ppos_otp_invalid = 2131689748;
	public static int ppos_otp_label = 2131689749;
	/**
	 * ppos_otp_notification 2131689750 is declared much lower, yet it fills the gap between
	 * ppos_otp_label 2131689749 and ppos_otp_resend 2131689751.
	 */
	public static int ppos_otp_resend = 2131689751;
	public static int ppos_payment = 2131689753;
	public static int ppos_payment_failed = 2131689754;
	public static int ppos_permission = 2131689756;
	public static int ppos_permission_background = 2131689757;
	public static int ppos_permission_required = 2131689761;
	public static int ppos_please_wait = 2131689763;
	public static int ppos_receipt = 2131689765;
	public static int ppos_resend = 2131689766;
	public static int ppos_resend_code = 2131689767;
	public static int ppos_resending = 2131689769;
	/**
	 * ppos_reset starts a run that alternates line by line with one beginning at ppos_activating
	 * 2131689642; the two end at ppos_tip 2131689800 and ppos_check_failed 2131689665.
	 */
	public static int ppos_reset = 2131689771;
	public static int ppos_activating = 2131689642;
	public static int ppos_reset_failed = 2131689772;
	public static int ppos_activation_progress = 2131689644;
	public static int ppos_server_unavailable = 2131689779;
	public static int ppos_activation_required = 2131689645;
	public static int ppos_settings = 2131689780;
	public static int ppos_activation_success = 2131689646;
	public static int ppos_share = 2131689781;
	public static int ppos_activation_title = 2131689647;
	public static int ppos_start = 2131689783;
	public static int ppos_app_name = 2131689648;
	public static int ppos_success = 2131689787;
	public static int ppos_awaiting_verification = 2131689652;
	public static int ppos_support = 2131689788;
	public static int ppos_back = 2131689653;
	public static int ppos_sync = 2131689789;
	public static int ppos_background_restriction = 2131689654;
	public static int ppos_sync_failed = 2131689790;
	public static int ppos_battery_charge_required = 2131689655;
	public static int ppos_terminal = 2131689792;
	public static int ppos_battery_level = 2131689656;
	public static int ppos_terminal_error = 2131689793;
	public static int ppos_battery_low = 2131689657;
	public static int ppos_terminal_id = 2131689794;
	public static int ppos_battery_optimization = 2131689658;
	public static int ppos_terminal_locked = 2131689797;
	public static int ppos_battery_saver = 2131689659;
	public static int ppos_terminal_not_ready = 2131689798;
	public static int ppos_card_reader = 2131689664;
	public static int ppos_terminal_ready = 2131689799;
	public static int ppos_check_failed = 2131689665;
	public static int ppos_tip = 2131689800;
	/**
	 * ppos_activation_notification 2131689643 fills the gap the alternating run left between
	 * ppos_activating 2131689642 and ppos_activation_progress 2131689644; the lines that follow
	 * are mostly other such gap fillers, ascending through ppos_verifying_code 2131689816.
	 */
	public static int ppos_activation_notification = 2131689643;
	public static int ppos_authenticating = 2131689649;
	public static int ppos_awaiting_email_confirmation = 2131689650;
	public static int ppos_awaiting_sms_confirmation = 2131689651;
	public static int ppos_battery_too_low = 2131689660;
	public static int ppos_bluetooth = 2131689661;
	public static int ppos_camera = 2131689662;
	public static int ppos_cancel = 2131689663;
	public static int ppos_checking_for_updates = 2131689666;
	public static int ppos_confirmation_timeout_exceeded = 2131689669;
	public static int ppos_dark = 2131689671;
	public static int ppos_email = 2131689672;
	public static int ppos_emv_denied_message = 2131689674;
	public static int ppos_emv_failed_message = 2131689675;
	public static int ppos_emv_upload = 2131689676;
	public static int ppos_error_message = 2131689677;
	public static int ppos_failed_to_block_camera = 2131689679;
	public static int ppos_go_to_settings = 2131689681;
	public static int ppos_incorrect_code = 2131689684;
	public static int ppos_initializing = 2131689686;
	public static int ppos_insecure_keystore = 2131689687;
	public static int ppos_invalid_credentials = 2131689688;
	/**
	 * The language names run consecutively from ppos_language_bosnian 2131689690 to
	 * ppos_language_turkish 2131689715, with 2131689709 skipped here because ppos_language_russian
	 * holds it; ppos_language_default 2131689695 sorts between danish and dutch like any other
	 * name.
	 */
	public static int ppos_language_bosnian = 2131689690;
	public static int ppos_language_catalan = 2131689691;
	public static int ppos_language_croatian = 2131689692;
	public static int ppos_language_czech = 2131689693;
	public static int ppos_language_danish = 2131689694;
	public static int ppos_language_default = 2131689695;
	public static int ppos_language_dutch = 2131689696;
	public static int ppos_language_english = 2131689697;
	public static int ppos_language_finnish = 2131689698;
	public static int ppos_language_french = 2131689699;
	public static int ppos_language_german = 2131689700;
	public static int ppos_language_greek = 2131689701;
	public static int ppos_language_hungarian = 2131689702;
	public static int ppos_language_italian = 2131689703;
	public static int ppos_language_macedonian = 2131689704;
	public static int ppos_language_norwegian = 2131689705;
	public static int ppos_language_polish = 2131689706;
	public static int ppos_language_portugese = 2131689707;
	public static int ppos_language_romanian = 2131689708;
	public static int ppos_language_serbian = 2131689710;
	public static int ppos_language_slovak = 2131689711;
	public static int ppos_language_slovenian = 2131689712;
	public static int ppos_language_spanish = 2131689713;
	public static int ppos_language_swedish = 2131689714;
	public static int ppos_language_turkish = 2131689715;
	public static int ppos_light = 2131689716;
	public static int ppos_manage_space_not_possible = 2131689717;
	/**
	 * The merchant ids are consecutive from 2131689718 to 2131689729 in name order, for example
	 * ppos_merchant_mif 2131689723 before ppos_merchant_mif_toggle 2131689724.
	 */
	public static int ppos_merchant_authorizing = 2131689718;
	public static int ppos_merchant_dcc = 2131689719;
	public static int ppos_merchant_failure = 2131689720;
	public static int ppos_merchant_high_contrast_toggle = 2131689721;
	public static int ppos_merchant_loading = 2131689722;
	public static int ppos_merchant_mif = 2131689723;
	public static int ppos_merchant_mif_toggle = 2131689724;
	public static int ppos_merchant_pin = 2131689725;
	public static int ppos_merchant_present = 2131689726;
	public static int ppos_merchant_success = 2131689727;
	public static int ppos_merchant_tip = 2131689728;
	public static int ppos_merchant_welcome = 2131689729;
	/**
	 * The two mode ids take 2131689730 and 2131689731, just before ppos_more 2131689732 declared
	 * near the top, since mode sorts before more.
	 */
	public static int ppos_mode_google = 2131689730;
	public static int ppos_mode_prinevia = 2131689731;
	public static int ppos_network_unavailable = 2131689737;
	public static int ppos_network_unstable = 2131689738;
	public static int ppos_nfc_activation_failed = 2131689739;
	public static int ppos_not_operational = 2131689742;
	public static int ppos_notifications = 2131689743;
	public static int ppos_otp_notification = 2131689750;
	public static int ppos_overlay_detected = 2131689752;
	public static int ppos_performing_device_provisioning = 2131689755;
	public static int ppos_permission_bluetooth = 2131689758;
	public static int ppos_permission_camera = 2131689759;
	public static int ppos_permission_notification = 2131689760;
	public static int ppos_personalizing = 2131689762;
	public static int ppos_ready = 2131689764;
	public static int ppos_resend_limit_exceeded = 2131689768;
	public static int ppos_resent_successfully = 2131689770;
	public static int ppos_resetting = 2131689773;
	public static int ppos_retry_limit_exceeded = 2131689774;
	/**
	 * ppos_screen_recording_detected through ppos_server_too_busy take 2131689775 to 2131689778,
	 * leaving 2131689779 to ppos_server_unavailable in the alternating run above.
	 */
	public static int ppos_screen_recording_detected = 2131689775;
	public static int ppos_send_error = 2131689776;
	public static int ppos_server_http_error = 2131689777;
	public static int ppos_server_too_busy = 2131689778;
	public static int ppos_sms = 2131689782;
	public static int ppos_status_email_sent = 2131689784;
	public static int ppos_status_otp_sent = 2131689785;
	public static int ppos_status_sms_sent = 2131689786;
	public static int ppos_system = 2131689791;
	/**
	 * ppos_terminal_is_starting 2131689795 sorts before ppos_terminal_is_starting_initial
	 * 2131689796 because the shorter prefix comes first, and both fill the gap between
	 * ppos_terminal_id 2131689794 and ppos_terminal_locked 2131689797.
	 */
	public static int ppos_terminal_is_starting = 2131689795;
	public static int ppos_terminal_is_starting_initial = 2131689796;
	public static int ppos_transaction_in_progress = 2131689806;
	public static int ppos_update_mandatory = 2131689812;
	public static int ppos_updating_configuration = 2131689815;
	public static int ppos_verifying_code = 2131689816;
	/**
	 * A second alternating run starts here, pairing ppos_close 2131689667 onward with ppos_title
	 * 2131689801 onward, and ends with ppos_language 2131689689 and ppos_update_failed 2131689811.
	 */
	public static int ppos_close = 2131689667;
	public static int ppos_title = 2131689801;
	public static int ppos_confirm = 2131689668;
	public static int ppos_transaction = 2131689802;
	public static int ppos_continue = 2131689670;
	public static int ppos_transaction_aborted = 2131689803;
	public static int ppos_email_hint = 2131689673;
	public static int ppos_transaction_cancelled = 2131689804;
	public static int ppos_error_title = 2131689678;
	public static int ppos_transaction_failed = 2131689805;
	public static int ppos_general_error = 2131689680;
	public static int ppos_transaction_successful = 2131689807;
	public static int ppos_help = 2131689682;
	public static int ppos_try_again = 2131689808;
	public static int ppos_incorrect_amount = 2131689683;
	public static int ppos_update = 2131689809;
	public static int ppos_info = 2131689685;
	public static int ppos_update_available = 2131689810;
	public static int ppos_language = 2131689689;
	public static int ppos_update_failed = 2131689811;

	/**
	 * The private constructor only calls super, so no instance is created outside this class, and
	 * all access goes through the static fields.
	 */
	private R$string() {
		super();
	}
}
