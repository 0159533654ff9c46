/*
 * Stand-in for the engine's RenderSurfaceView (AndEngine is served by no registry reachable
 * here): a plain View that draws the engine's scene and HUD with Android's Canvas, no OpenGL, and
 * hands each touch to the current scene in the camera's units.
 */
package org.andengine.opengl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
    private final Engine mEngine;

    public RenderSurfaceView(Context pContext, Engine pEngine) {
        super(pContext);
        mEngine = pEngine;
    }

    @Override
    protected void onDraw(Canvas pCanvas) {
        if (mEngine.getScene() != null) {
            mEngine.getCamera().onDrawFrame(pCanvas, mEngine.getScene(), getWidth(), getHeight());
        }
        postInvalidateOnAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent pEvent) {
        Scene scene = mEngine.getScene();
        if (scene == null) {
            return false;
        }
        Camera camera = mEngine.getCamera();
        scene.onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(),
                pEvent.getX() * camera.getWidth() / getWidth(), pEvent.getY() * camera.getHeight() / getHeight()));
        return true;
    }
}
