/*
 * Caches resolved TypedValue objects by resource id, guarding every access with a lock on this
 * instance. A lookup returns the stored value on a hit. On a miss it resolves the id through
 * Resources, stores the result and returns it, until clear empties the cache and forces fresh
 * reads.
 */
package ui.resources;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.collection.MutableIntObjectMap;

import kotlin.Unit;

public final class ResourceCache {
    public static final int $stable = 8;
    private final MutableIntObjectMap<TypedValue> cache = new MutableIntObjectMap<>();

    public final void clear() {
        synchronized (this) {
            cache.clear();
            Unit unit = Unit.INSTANCE;
        }
    }

    public final TypedValue getTypedValue(Resources resources, int id) {
        synchronized (this) {
            TypedValue typedValue = cache.get(id);
            if (typedValue != null) {
                return typedValue;
            }

            TypedValue newTypedValue = new TypedValue();
            // The true argument resolves references, so the cached value is the final one, not an
            // indirection.
            resources.getValue(id, newTypedValue, true);
            cache.set(id, newTypedValue);
            // The same TypedValue instance is handed to every later caller for this id, so a
            // caller that mutates it changes what all others see.
            return newTypedValue;
        }
    }
}
