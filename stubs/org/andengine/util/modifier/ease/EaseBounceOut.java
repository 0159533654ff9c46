/*
 * Stand-in for the engine's EaseBounceOut (AndEngine is served by no registry reachable here):
 * the usual bounce-out easing curve, three bounces before the end.
 */
package org.andengine.util.modifier.ease;

public class EaseBounceOut {
    private static final EaseBounceOut INSTANCE = new EaseBounceOut();

    public static EaseBounceOut getInstance() {
        return INSTANCE;
    }

    /** Maps the share of the time passed to the share of the change done. */
    public float getPercentage(float pPercentage) {
        float p = pPercentage;
        if (p < 1 / 2.75f) {
            return 7.5625f * p * p;
        } else if (p < 2 / 2.75f) {
            p -= 1.5f / 2.75f;
            return 7.5625f * p * p + 0.75f;
        } else if (p < 2.5f / 2.75f) {
            p -= 2.25f / 2.75f;
            return 7.5625f * p * p + 0.9375f;
        }
        p -= 2.625f / 2.75f;
        return 7.5625f * p * p + 0.984375f;
    }
}
