package app.garnomex.modifier;

import androidx.compose.ui.modifier.d_2;
import androidx.compose.ui.modifier.g_2;
import androidx.compose.ui.modifier.l_2;

import garnomex.component.FactoryDispatch;

public abstract class GarnoMexModifierLocal {
    /**
     * One key is shared by providers and readers; readers must use getGarnoMexLocal so they look
     * up this same instance.
     */
    private static final l_2 garnoMexLocal = d_2.a(new FactoryDispatch(28));

    public static GarnoMex getDefaultGarnoMex() {
        return defaultGarnoMex();
    }

    private static final GarnoMex defaultGarnoMex() {
        return null;
    }

    public static final l_2 getGarnoMexLocal() {
        return garnoMexLocal;
    }

    /**
     * The local is read only when the node's W9() is true. Otherwise this returns null, the same
     * as the default.
     */
    public static final GarnoMex findGarnoMex(g_2 localNode) {
        if (localNode.getNode().W9()) {
            return (GarnoMex) localNode.h0(garnoMexLocal);
        }
        return null;
    }
}
