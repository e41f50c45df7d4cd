/*
 * Draws the mandatory-update screen: an icon, then a centered column holding a large title, a
 * literal string, a 16 dp gap and a second centered message. Content emits the column's layout
 * node by hand through the composer, in the order the Compose runtime needs: start the node,
 * create or reuse it, set the measure policy, locals, modifier and key hash, emit the children,
 * then end the node. invoke adapts Content to the Function2 shape that the shared lambda holder
 * wraps.
 */
package compose.personalization;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import com.calderex.sdkphonepos.R;

import app.flow.LayoutNodeSetter;
import app.flow.LayoutNodeUpdater;
import vector.IconVectors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import garnomex.component.GarnoMexIconKt;
import garnomex.component.GarnoMexModifiers;

/* compiled from: GarnoMexUpdateMandatoryScreen.kt */
public final class MandatoryScreenContent implements Function2 {
    /**
     * Holds no state, so one instance is shared.
     */
    public static MandatoryScreenContent INSTANCE = new MandatoryScreenContent();

    public final void Content(final Composer composer, int changed) {
        // Skip only when the caller reports unchanged input and the composer allows skipping
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // Trace events are bracketed by the same check at both ends of this branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1122786612, changed, -1, "com.example.sdkphonepos.compose.personalization.ComposableSingletons$GarnoMexUpdateMandatoryScreenKt.lambda-1.<anonymous> (GarnoMexUpdateMandatoryScreen.kt:30)");
            }
            // The icon is emitted before the column node starts, so it is not one of the column's
            // children.
            GarnoMexIconKt.icon(IconVectors.resolve(Icons.Outlined.INSTANCE), 0.0f, null, composer, 0, 6);
            Modifier tabletContentPadding = GarnoMexModifiers.tabletContentPadding(Modifier.Companion);
            Arrangement arrangement = Arrangement.INSTANCE;
            Alignment.Horizontal horizontal = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), horizontal, composer, 48);
            // The 64-bit composite key hash is folded to an int with Long.hashCode before it is
            // written to the node.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, tabletContentPadding);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> factory = companion.getConstructor();
            // Emitting a node needs an applier; invalidApplier reports the error when none is
            // attached.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition the node is created from the factory; on recomposition the
            // existing node is reused. The setters below run in both cases.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Updater wraps the same composer, and its set calls write a value only when inserting
            // or when it differs from the last composition.
            Composer nodeComposer = Updater.constructor_impl(composer);
            LayoutNodeSetter.applyMeasurePolicyAndLocals(companion, nodeComposer, measurePolicyColumnMeasurePolicy, nodeComposer, localMap);
            Updater.set_impl(nodeComposer, modifierMaterializeModifier, LayoutNodeUpdater.updateCompositeKeyHash(companion, nodeComposer, compositeKeyHash, nodeComposer));
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            String title = StringResources_androidKt.stringResource(R.string.ppos_update_mandatory, composer, 0);
            // Font size and line height are both 30 sp, so each title line is exactly as tall as
            // its font.
            long fontSize = TextUnitKt.getSp(30);
            long lineHeight = TextUnitKt.getSp(30);
            TextAlign.Companion textAlignCompanion = TextAlign.Companion;
            TextKt.Text_Nvy7gAk(title, null, 0L, null, fontSize, null, null, null, 0L, null, TextAlign.box_impl(textAlignCompanion.getCenter_e0LSkKk()), lineHeight, 0, false, 0, 0, null, null, composer, 24576, 48, 259054);
            float f = 16;
            // This line is a fixed literal rather than a string resource, and it uses default
            // styling.
            TextKt.Text_Nvy7gAk("4.01.25.0270_96", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            // A 16 dp spacer separates the literal line from the closing message; f holds the dp
            // amount before conversion.
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, Dp.constructor_impl(f)), composer, 6);
            TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.A0, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, TextAlign.box_impl(textAlignCompanion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 261118);
            // Closes the node opened by startReusableNode, so every text and spacer emitted in
            // between becomes a child of the column.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previously emitted content unchanged.
            composer.skipToGroupEnd();
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // The flags arrive boxed, and casting to Number accepts any numeric box before taking its
        // int value.
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
