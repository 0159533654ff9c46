/*
 * Stand-in for the engine's ITimerCallback (AndEngine is served by no registry reachable here).
 */
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
    void onTimePassed(TimerHandler pTimerHandler);
}
