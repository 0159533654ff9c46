/*
 * Stand-in for the engine's Scene (AndEngine is served by no registry reachable here), written
 * from this project's callers: the root of what the engine shows, and the list of its touch areas.
 */
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.Collections;

public class Scene extends Entity {
    private final ArrayList<Sprite> mTouchAreas = new ArrayList<Sprite>();
    private boolean mOnAreaTouchTraversalFrontToBack;
    private boolean mTouchAreaBindingOnActionDown, mTouchAreaBindingOnActionMove;
    private Sprite mBoundTouchArea;
    private Camera mCamera;

    /** Registering again appends the area once more. */
    public void registerTouchArea(Sprite pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public void unregisterTouchArea(Sprite pTouchArea) {
        mTouchAreas.remove(pTouchArea);
    }

    public void clearTouchAreas() {
        mTouchAreas.clear();
        mBoundTouchArea = null;
    }

    /** The last registered area is asked first. */
    public void setOnAreaTouchTraversalFrontToBack() {
        mOnAreaTouchTraversalFrontToBack = true;
    }

    public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
        mTouchAreaBindingOnActionDown = pEnabled;
    }

    public void setTouchAreaBindingOnActionMoveEnabled(boolean pEnabled) {
        mTouchAreaBindingOnActionMove = pEnabled;
    }

    /** No scene touch listener is used here, so there is nothing to bind. */
    public void setOnSceneTouchListenerBindingOnActionDownEnabled(boolean pEnabled) {
    }

    /** The camera of the engine that shows this scene. */
    public Camera getCamera() {
        return mCamera;
    }

    public void setCamera(Camera pCamera) {
        mCamera = pCamera;
    }

    /**
     * The area bound by an earlier down (or move) gets the later moves and the up, wherever the
     * finger is. Otherwise the first area under the finger whose onAreaTouched returns true takes
     * the event.
     */
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        if (mBoundTouchArea != null && !pSceneTouchEvent.isActionDown()) {
            Sprite area = mBoundTouchArea;
            if (pSceneTouchEvent.isActionUp()) {
                mBoundTouchArea = null;
            }
            return onAreaTouched(area, pSceneTouchEvent);
        }
        mBoundTouchArea = null;
        ArrayList<Sprite> areas = new ArrayList<Sprite>(mTouchAreas);
        if (mOnAreaTouchTraversalFrontToBack) {
            Collections.reverse(areas);
        }
        for (Sprite area : areas) {
            if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && onAreaTouched(area, pSceneTouchEvent)) {
                if (pSceneTouchEvent.isActionDown() ? mTouchAreaBindingOnActionDown
                        : pSceneTouchEvent.isActionMove() && mTouchAreaBindingOnActionMove) {
                    mBoundTouchArea = area;
                }
                return true;
            }
        }
        return false;
    }

    private static boolean onAreaTouched(Sprite pArea, TouchEvent pSceneTouchEvent) {
        float[] local = pArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
        return pArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
    }
}
