/*
 * Three choices of whether feedback uses sound, animation or both.
 */
package com.sylatix.sonic.controller;

public enum FeedbackMode {
    SOUND_AND_ANIMATION,
    SOUND_ONLY,
    ANIMATION_ONLY
}
