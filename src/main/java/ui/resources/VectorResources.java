/*
 * Loads Compose ImageVectors from Android vector XML resources. rememberVectorResource reads the
 * context and resources from composition locals. It reuses the remembered vector unless the id,
 * resources, theme or configuration changed. Otherwise it calls loadVectorResource. That method
 * reads the resource's changing-configuration flags, opens its XML and moves to the start tag. It
 * then calls parseVectorResource, which builds the vector node by node. The $default variants
 * apply a defaults bitmask before delegating.
 */
package ui.resources;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;

import vector.VectorParser;
import vector.VectorXmlParsing;

public abstract class VectorResources {

    public static final BackoffPolicy.Entry parseVectorResource(Resources.Theme theme, Resources res, XmlResourceParser parser, int changingConfigurations) {
        // Checked parser exceptions are rethrown unchanged.
        try {
            // The pull parser accumulates configuration flags while parsing, and these are merged
            // into the result at the end.
            VectorParser pullParser = new VectorParser(parser, 0, 2, null);
            AttributeSet asAttributeSet = Xml.asAttributeSet(parser);
            ImageVector.a_2 builder = VectorXmlParsing.createVectorImageBuilder(pullParser, res, theme, asAttributeSet);
            int i = 0;
            while (!VectorXmlParsing.isAtEnd(parser)) {
                // The int returned for each node is fed into the next call, so it carries parsing
                // state across nodes.
                i = VectorXmlParsing.parseCurrentVectorNode(pullParser, res, asAttributeSet, theme, builder, i);
                parser.next();
            }
            // ORs the flags found while parsing with those reported for the resource. For example,
            // 0x1 and 0x4 give 0x5.
            return new BackoffPolicy.Entry(builder.f(), pullParser.getConfig() | changingConfigurations);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final ImageVector rememberVectorResource(ImageVector.b_2 receiver, int i, Composer composer, int i2) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(44534090, i2, -1, "androidx.compose.ui.res.vectorResource (VectorResources.android.kt:48)");
        }
        Context context2 = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Resources resources = (Resources) composer.consume(AndroidCompositionLocals_androidKt.getLocalResources());
        Resources.Theme theme = context2.getTheme();
        Configuration configuration = resources.getConfiguration();
        // The id is only compared when the caller's change flags do not already settle it.
        boolean changed = (((i2 & 0x70) ^ 0x30) > 32 && composer.changed(i)) || (i2 & 0x30) == 32;
        // These composer.changed calls run unconditionally, and the non-short-circuit | below
        // keeps them from being skipped. Compose records each call in its slot table, so the same
        // sequence must occur on every composition.
        boolean changed2 = composer.changed(resources);
        boolean changed3 = composer.changed(theme);
        boolean changed4 = composer.changed(configuration);
        Object rememberedValue = composer.rememberedValue();
        // Reuses the stored vector only when nothing changed and a value was already remembered. A
        // first composition finds the empty marker and loads.
        if (!((changed | changed2) | changed3 | changed4) && rememberedValue != Composer.Companion.getEmpty()) {
            rememberedValue = (ImageVector) rememberedValue;
        } else {
            rememberedValue = loadVectorResource(receiver, theme, resources, i);
            composer.updateRememberedValue(rememberedValue);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return (ImageVector) rememberedValue;
    }

    public static final ImageVector loadVectorResource(ImageVector.b_2 receiver, Resources.Theme theme, Resources res, int i) {
        TypedValue typedValue = new TypedValue();
        // Reads the value first to obtain changingConfigurations, which the parsed entry keeps
        // alongside the vector.
        res.getValue(i, typedValue, true);
        XmlResourceParser parser = res.getXml(i);
        // The parser must sit on the root start tag before parsing begins.
        VectorXmlParsing.seekToStartTag(parser);
        Unit unit = Unit.INSTANCE;
        return parseVectorResource(theme, res, parser, typedValue.changingConfigurations).getImageVector();
    }

    /**
     * When bit 1 of the mask i2 is set, theme is replaced with null before delegating. For
     * example, i2 = 1 loads with a null theme, and i2 = 0 keeps the given theme. obj is ignored.
     */
    public static ImageVector loadVectorResource$default(ImageVector.b_2 receiver,
            Resources.Theme theme, Resources resources, int i, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            theme = null;
        }
        return loadVectorResource(receiver, theme, resources, i);
    }

    /**
     * Bit 1 of i2 nulls the theme in the same way; the remaining arguments pass through unchanged.
     */
    public static BackoffPolicy.Entry parseVectorResource$default(Resources.Theme theme, Resources resources,
            XmlResourceParser xmlResourceParser, int i, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            theme = null;
        }
        return parseVectorResource(theme, resources, xmlResourceParser, i);
    }

    /**
     * The unchecked cast lets a checked Throwable leave without being declared or wrapped. The
     * RuntimeException return type only allows callers to write "throw sneakyThrow(...)", because
     * the method always throws.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
