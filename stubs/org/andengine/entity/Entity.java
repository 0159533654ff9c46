/*
 * Stand-in for the engine's Entity (AndEngine is served by no registry reachable here), written
 * from this project's callers. A node of the scene graph in the camera's units: its position is
 * its top-left corner in its parent's space; scale and rotation turn about its centre. A scale of
 * 0 on it or on any parent hides it.
 */
package org.andengine.entity;

import android.graphics.Canvas;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.IEntityModifier;

import java.util.ArrayList;

public class Entity implements IEntity {
    private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
    private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
    private final ArrayList<TimerHandler> mUpdateHandlers = new ArrayList<TimerHandler>();
    private Entity mParent;
    protected float mX, mY, mWidth, mHeight;
    private float mScaleX = 1, mScaleY = 1, mRotation;
    private boolean mVisible = true;

    public Entity() {
    }

    public Entity(float pX, float pY, float pWidth, float pHeight) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public void attachChild(Entity pEntity) {
        if (pEntity.mParent != null) {
            throw new IllegalStateException("The entity already has a parent.");
        }
        pEntity.mParent = this;
        mChildren.add(pEntity);
    }

    public void detachChildren() {
        for (Entity child : mChildren) {
            child.mParent = null;
        }
        mChildren.clear();
    }

    public boolean hasParent() {
        return mParent != null;
    }

    public Entity getParent() {
        return mParent;
    }

    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public void setScale(float pScale) {
        setScale(pScale, pScale);
    }

    public void setScale(float pScaleX, float pScaleY) {
        mScaleX = pScaleX;
        mScaleY = pScaleY;
    }

    public float getScaleX() {
        return mScaleX;
    }

    public void setRotation(float pRotation) {
        mRotation = pRotation;
    }

    public void setVisible(boolean pVisible) {
        mVisible = pVisible;
    }

    public boolean isVisible() {
        return mVisible;
    }

    /** Shown again, at scale 1 and unturned. */
    public void reset() {
        mVisible = true;
        setScale(1);
        mRotation = 0;
    }

    /** Nothing is culled in this stand-in: every visible entity is drawn. */
    public void setCullingEnabled(boolean pCullingEnabled) {
    }

    public void registerEntityModifier(IEntityModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }

    public void clearEntityModifiers() {
        mEntityModifiers.clear();
    }

    public void registerUpdateHandler(TimerHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public void unregisterUpdateHandler(TimerHandler pUpdateHandler) {
        mUpdateHandlers.remove(pUpdateHandler);
    }

    public void clearUpdateHandlers() {
        mUpdateHandlers.clear();
    }

    /**
     * Runs the update handlers, then the modifiers, then the children. Each pass works on a copy,
     * so a handler may unregister itself and a callback may clear the scene; what was removed
     * meanwhile is skipped.
     */
    public void onUpdate(float pSecondsElapsed) {
        for (TimerHandler handler : new ArrayList<TimerHandler>(mUpdateHandlers)) {
            if (mUpdateHandlers.contains(handler)) {
                handler.onUpdate(pSecondsElapsed);
            }
        }
        for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
            if (mEntityModifiers.contains(modifier)) {
                modifier.onUpdate(pSecondsElapsed, this);
                if (modifier.isFinished()) {
                    mEntityModifiers.remove(modifier);
                }
            }
        }
        for (Entity child : new ArrayList<Entity>(mChildren)) {
            child.onUpdate(pSecondsElapsed);
        }
    }

    public void draw(Canvas pCanvas) {
        if (!mVisible) {
            return;
        }
        pCanvas.save();
        pCanvas.translate(mX + mWidth / 2, mY + mHeight / 2);
        pCanvas.rotate(mRotation);
        pCanvas.scale(mScaleX, mScaleY);
        pCanvas.translate(-mWidth / 2, -mHeight / 2);
        onDraw(pCanvas);
        for (Entity child : mChildren) {
            child.draw(pCanvas);
        }
        pCanvas.restore();
    }

    protected void onDraw(Canvas pCanvas) {
    }

    /** True when this entity or one of its parents is at scale 0. */
    public boolean isHidden() {
        return mScaleX == 0 || mScaleY == 0 || (mParent != null && mParent.isHidden());
    }

    /** Maps a point of the scene into this entity's own space, through every parent. */
    public float[] convertSceneToLocalCoordinates(float pX, float pY) {
        float[] point = mParent == null ? new float[] {pX, pY} : mParent.convertSceneToLocalCoordinates(pX, pY);
        double angle = Math.toRadians(mRotation);
        double dx = point[0] - mX - mWidth / 2, dy = point[1] - mY - mHeight / 2;
        point[0] = (float) ((dx * Math.cos(angle) + dy * Math.sin(angle)) / mScaleX + mWidth / 2);
        point[1] = (float) ((dy * Math.cos(angle) - dx * Math.sin(angle)) / mScaleY + mHeight / 2);
        return point;
    }

    /** Maps a point of this entity's own space into the scene, through every parent. */
    public float[] convertLocalToSceneCoordinates(float pX, float pY) {
        double angle = Math.toRadians(mRotation);
        double dx = (pX - mWidth / 2) * mScaleX, dy = (pY - mHeight / 2) * mScaleY;
        float x = (float) (mX + mWidth / 2 + dx * Math.cos(angle) - dy * Math.sin(angle));
        float y = (float) (mY + mHeight / 2 + dx * Math.sin(angle) + dy * Math.cos(angle));
        return mParent == null ? new float[] {x, y} : mParent.convertLocalToSceneCoordinates(x, y);
    }
}
