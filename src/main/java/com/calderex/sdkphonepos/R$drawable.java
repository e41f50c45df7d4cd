/*
 * Six consecutive drawable ids, ascending in name order; the fields aren't final, so callers read
 * whatever value is current.
 */
package com.calderex.sdkphonepos;

public final class R$drawable {
	
	public static int ppos_background = 2131165296;
	public static int ppos_icon = 2131165297;
	public static int ppos_logo = 2131165298;
	public static int ppos_nfc = 2131165299;
	public static int ppos_notification = 2131165300;
	public static int ppos_notification_update = 2131165301;

	private R$drawable() {
		super();
	}
}
