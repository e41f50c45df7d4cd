/*
 * Holds one shared composable lambda for the deeplink screen. It is built once at class load by
 * wrapping DeeplinkContentLambda with the Compose runtime's composableLambdaInstance.
 */
package com.calderex.garnomex;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable singletons of the DeeplinkActivity.
 */
public final class DeeplinkComposables {
    public static final DeeplinkComposables INSTANCE = new DeeplinkComposables();

    /**
     * The key 1651236266 matches the one DeeplinkContentLambda passes to traceEventStart; false
     * creates the lambda untracked.
     */
    public static Function2<Composer, Integer, Unit> deeplinkContent = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
            1651236266,
            false,
            DeeplinkContentLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getDeeplinkContent() {
        return deeplinkContent;
    }
}
