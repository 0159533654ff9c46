/*
 * Stand-in for the engine's IModifier (AndEngine is served by no registry reachable here): a
 * change that runs on an item over elapsed seconds.
 */
package org.andengine.util.modifier;

public interface IModifier<T> {
    /** Advances by at most the given seconds and returns the seconds it used. */
    float onUpdate(float pSecondsElapsed, T pItem);

    boolean isFinished();

    /** Starts it over. */
    void reset();
}
