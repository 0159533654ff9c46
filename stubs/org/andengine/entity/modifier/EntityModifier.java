/*
 * Stand-in for the engine's timed entity modifiers (AndEngine is served by no registry reachable
 * here): runs for its duration, applying the share of it that has passed, and tells its listener
 * when it starts and when it finishes.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
    private final float mDuration;
    private final IEntityModifierListener mListener;
    private float mSecondsElapsed;
    private boolean mStarted;

    protected EntityModifier(float pDuration, IEntityModifierListener pListener) {
        mDuration = pDuration;
        mListener = pListener;
    }

    protected abstract void onApply(IEntity pItem, float pPercentage);

    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pItem) {
        if (isFinished()) {
            return 0;
        }
        if (!mStarted) {
            mStarted = true;
            if (mListener != null) {
                mListener.onModifierStarted(this, pItem);
            }
        }
        float remaining = mDuration - mSecondsElapsed;
        float used = Math.min(pSecondsElapsed, remaining);
        mSecondsElapsed = used == remaining ? mDuration : mSecondsElapsed + used;
        onApply(pItem, mSecondsElapsed / mDuration);
        if (isFinished() && mListener != null) {
            mListener.onModifierFinished(this, pItem);
        }
        return used;
    }

    @Override
    public boolean isFinished() {
        return mStarted && mSecondsElapsed >= mDuration;
    }

    @Override
    public void reset() {
        mSecondsElapsed = 0;
        mStarted = false;
    }
}
