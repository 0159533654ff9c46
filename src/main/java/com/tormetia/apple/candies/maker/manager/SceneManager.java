package com.tormetia.apple.candies.maker.manager;

import com.tormetia.apple.candies.maker.Game;

import org.andengine.entity.scene.Scene;

/**
 * Switches the engine's scene. The current scene is the one the engine shows.
 */
public class SceneManager {
    private static final SceneManager instance = new SceneManager();

    public static SceneManager getInstance() {
        return instance;
    }

    public void setScene(Scene scene) {
        Game.getGameInstance().getEngine().setScene(scene);
    }

    public Scene getCurrentScene() {
        return Game.getGameInstance().getEngine().getScene();
    }

    /**
     * Empties the scene, so that its next createScene() builds it afresh.
     */
    public void clearCurrentScene(Scene scene) {
        scene.detachChildren();
        scene.clearTouchAreas();
        scene.clearUpdateHandlers();
        scene.clearEntityModifiers();
    }
}
