/*
 * Stateless float interpolation helpers reached through the single INSTANCE; remap chains
 * inverseLerp, a clamp of the fraction to [0, 1], and lerp.
 */
package app.math;

public final class Interpolator2 {
    public static final Interpolator2 INSTANCE;
    public static final int ZERO = 0;

    static {
        INSTANCE = new Interpolator2();
    }

    private Interpolator2() {
    }

    // Maps value from [inStart, inStop] onto [outStart, outStop], clamped to the output range.
    public final float remap(float outStart, float outStop, float inStart, float inStop, float value) {
        // Example: remap(0, 100, 10, 20, 15) gives a fraction of 0.5 and returns 50; a value of 25
        // gives 1.5, which is clamped to 1 and returns 100.
        return this.lerp(outStart, outStop, Math.max(0.0f, Math.min(1.0f, this.inverseLerp(inStart, inStop, value))));
    }

    public final float lerp(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }

    public final float inverseLerp(float start, float stop, float value) {
        // Equal bounds would divide by zero, so 0 is returned instead, and remap then yields
        // outStart.
        if (start != stop) {
            return (value - start) / (stop - start);
        }
        return 0.0f;
    }
}
