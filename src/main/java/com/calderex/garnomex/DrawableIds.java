/*
 * Copies ids from the generated R class into static fields, so other code can name images through
 * these fields. The fields are public and not final, so any code can reassign them at runtime.
 */
package com.calderex.garnomex;

/**
 * Android drawable resource ids.
 */
public final class DrawableIds {
    /**
     * The private constructor prevents instances; all access is through the static fields.
     */
    private DrawableIds() {}

    public static int sonicCardLarge = R.drawable.sonic_card_large;
    public static int defaultAd = R.drawable.default_ad;
    public static int defaultAdMagnus = R.drawable.default_ad_magnus;
    public static int defaultAdPickup = R.drawable.default_ad_pickup;
    public static int defaultAdWallmount = R.drawable.default_ad_wallmount;
    public static int defaultLoading = R.drawable.default_loading;
    public static int defaultLinkAndroidFinal = R.drawable.default_link_android_final;
    public static int newDefaultLink = R.drawable.new_default_link;
    public static int newDefaultLoading = R.drawable.new_default_loading;
    public static int newLoading = R.drawable.new_loading;
    public static int newPosDefault = R.drawable.new_pos_default;
    public static int newPosMastercard = R.drawable.new_pos_mastercard;
    public static int newPosVisa = R.drawable.new_pos_visa;
}
