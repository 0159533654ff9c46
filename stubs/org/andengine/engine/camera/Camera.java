/*
 * Stand-in for the engine's Camera (AndEngine is served by no registry reachable here), written
 * from this project's callers: the game's units, stretched over the picture it draws, and its HUD.
 */
package org.andengine.engine.camera;

import android.graphics.Canvas;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.Scene;

public class Camera {
    private final float mWidth, mHeight;
    private HUD mHUD;

    public Camera(float pWidth, float pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public HUD getHUD() {
        return mHUD;
    }

    public void setHUD(HUD pHUD) {
        mHUD = pHUD;
    }

    /** Draws the scene, then the HUD, over a picture of the given size in pixels. */
    public void onDrawFrame(Canvas pCanvas, Scene pScene, int pPixelWidth, int pPixelHeight) {
        pCanvas.save();
        pCanvas.scale(pPixelWidth / mWidth, pPixelHeight / mHeight);
        pScene.draw(pCanvas);
        if (mHUD != null) {
            mHUD.draw(pCanvas);
        }
        pCanvas.restore();
    }
}
