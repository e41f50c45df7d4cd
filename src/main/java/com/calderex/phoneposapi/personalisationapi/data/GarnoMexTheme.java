package com.calderex.phoneposapi.personalisationapi.data;

/**
 * The app theme handed to the SDK service with the options or setTheme.
 */
public class GarnoMexTheme {
}
