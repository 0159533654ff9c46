/*
 * Stand-in for the engine's Engine (AndEngine is served by no registry reachable here), written
 * from this project's callers. While started it ticks on the main thread, about 60 times a
 * second: it runs what runOnUpdateThread was given, then updates the scene and the HUD by the
 * seconds that have passed.
 */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;

import java.util.ArrayList;

public class Engine {
    private static final long TICK_MILLIS = 16;
    private final Camera mCamera;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
    private Scene mScene;
    private boolean mRunning;
    private long mLastTick;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    public Engine(Camera pCamera) {
        mCamera = pCamera;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public Scene getScene() {
        return mScene;
    }

    public void setScene(Scene pScene) {
        pScene.setCamera(mCamera);
        mScene = pScene;
    }

    /** Runs the runnable at the start of the next tick. */
    public void runOnUpdateThread(Runnable pRunnable) {
        mUpdateThreadRunnables.add(pRunnable);
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mLastTick = SystemClock.uptimeMillis();
            mHandler.post(mTick);
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    private void onTick() {
        long now = SystemClock.uptimeMillis();
        float secondsElapsed = (now - mLastTick) / 1000f;
        mLastTick = now;
        ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
        mUpdateThreadRunnables.clear();
        for (Runnable runnable : runnables) {
            runnable.run();
        }
        if (mScene != null) {
            mScene.onUpdate(secondsElapsed);
        }
        if (mCamera.getHUD() != null) {
            mCamera.getHUD().onUpdate(secondsElapsed);
        }
        if (mRunning) {
            mHandler.postDelayed(mTick, TICK_MILLIS);
        }
    }
}
