/*
 * Shows one full-size splash image and, three seconds after createScene, hands over to the menu
 * scene. createResource must run first, because it stores the activity that both splashBg and the
 * timer read.
 */
package com.tormetia.apple.candies.maker.scene;

import com.tormetia.apple.candies.maker.Game;
import com.tormetia.apple.candies.maker.manager.SceneManager;
import com.tormetia.apple.candies.maker.spritetouch.GameSprite;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;

public class SplashScene extends Scene {
    private static SplashScene instance;
    private Game activity;
    private GameSprite splashBg;

    public static SplashScene getSplashSceneInstance() {
        return instance;
    }

    public void createResource() {
        instance = this;
        activity = Game.getGameInstance();
    }

    public void createScene() {
        reset();
        setCullingEnabled(true);
        splashBg();
        moveToMenuScreen();
    }

    private void moveToMenuScreen() {
        // The timer fires once: it removes itself, clears this scene, and builds the menu before
        // setting it, so the menu is complete when it becomes current.
        registerUpdateHandler(new TimerHandler(3.0F, new ITimerCallback() {
            public void onTimePassed(TimerHandler pTimerHandler) {
                unregisterUpdateHandler(pTimerHandler);
                getSceneManager().clearCurrentScene(SplashScene.this);
                activity.getMenuScene().createScene();
                SceneManager.getInstance().setScene(activity.getMenuScene());
            }
        }));
    }

    private SceneManager getSceneManager() {
        return SceneManager.getInstance();
    }

    private void splashBg() {
        splashBg = activity.getSimpleSprite(0.0F, 0.0F, 100.0F, 100.0F, this.activity.getSplashResourceRegion()[0]);
        attachChild(splashBg);
    }
}
