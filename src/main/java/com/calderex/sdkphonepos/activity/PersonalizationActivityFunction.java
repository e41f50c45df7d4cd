/*
 * Exposes two PersonalizationActivity producers as a no-argument Function0. Kind 0 returns
 * viewModelFactory's result and every other kind returns createActivityParams's result, calling
 * the static method again on every invoke with the activity captured at construction.
 */
package com.calderex.sdkphonepos.activity;

import kotlin.jvm.functions.Function0;

// Shared lambda class; kind selects which PersonalizationActivity body runs.
public final class PersonalizationActivityFunction implements Function0 {
    public final int kind;
    public final PersonalizationActivity activity;

    public PersonalizationActivityFunction(PersonalizationActivity personalizationActivity, int kind) {
        this.kind = kind;
        this.activity = personalizationActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PersonalizationActivity.viewModelFactory(this.activity);
            default:
                return PersonalizationActivity.createActivityParams(this.activity);
        }
    }
}
