/*
 * Supplies values lazily through Kotlin's Function0. Each instance stores a fixed case index in
 * a_5, and invoke() calls the static factory or getter that index selects and returns its result
 * unchanged. W5 builds one with index 0 for its composition local, so invoking that one yields
 * W5.a(), the default Typography. Nothing is cached, so every invoke() calls the factory again.
 */
package androidx.compose.material3;

import androidx.compose.runtime.saveable.g_2;
import androidx.lifecycle.ViewModelLazy;

import core.CoreValues$Provider;

import kotlin.jvm.functions.Function0;

import component.Destination$Detail;
import component.Destination$Editor;
import component.Destination$Main;
import component.Destination$Overview;
import component.Destination$Search;
import component.Destination$Settings;
import component.Destination$Start;
import component.Sheet$Confirm;
import component.Sheet$Options;
import component.Sheet$Picker;
import garnomex.component.ThemeAndLocalization;

public final class U5 implements Function0 {
    /**
     * Set once at construction and never changed. Values 0 to 28 select explicit cases, and any
     * other value, negative or above 28, reaches the default branch.
     */
    public final int a_5;

    public U5(int begin) {
        this.a_5 = begin;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Example: new U5(19).invoke() returns Destination$Start.create(), while new U5(29) or new
        // U5(-1) both return Sheet$Picker.create().
        switch (this.a_5) {
            case 0:
                return W5.a();
            case 1:
                return androidx.compose.material3.internal.b_2.g();
            case 2:
                return androidx.compose.runtime.z_2.i();
            case 3:
                return androidx.compose.runtime.T_2.a();
            case 4:
                return g_2.a();
            case 5:
                return androidx.compose.runtime.saveable.k_2.a();
            case 6:
                return androidx.compose.ui.text.V_2.a();
            case 7:
                return ViewModelLazy.a();
            case 8:
                return androidx.lifecycle.compose.l_2.a();
            case 9:
                return CoreValues$Provider.create();
            case 10:
                return shared.SharedValues.create();
            case 11:
                return kotlinx.coroutines.channels.q_2.a();
            case 12:
                return kotlinx.serialization.n_2.a();
            case 13:
                return kotlinx.serialization.json.h_2.f();
            // Indices 13 to 17 all call kotlinx.serialization.json.h_2, each a different method,
            // so the index chooses the method, not the class.
            case 14:
                return kotlinx.serialization.json.h_2.g();
            case 15:
                return kotlinx.serialization.json.h_2.h();
            case 16:
                return kotlinx.serialization.json.h_2.i();
            case 17:
                return kotlinx.serialization.json.h_2.j();
            case 18:
                return ThemeAndLocalization.getDefaultThemeConfig();
            case 19:
                return Destination$Start.create();
            case 20:
                return Destination$Main.create();
            case 21:
                return Destination$Overview.create();
            case 22:
                return Destination$Detail.create();
            case 23:
                return Destination$Editor.create();
            case 24:
                return Destination$Search.create();
            case 25:
                return Destination$Settings.create();
            // Indices 25 and 26 share Destination$Settings but call create() and createDefault()
            // respectively.
            case 26:
                return Destination$Settings.createDefault();
            case 27:
                return Sheet$Confirm.create();
            case 28:
                return Sheet$Options.create();
            default:
                return Sheet$Picker.create();
        }
    }
}
