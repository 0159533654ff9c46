/*
 * Stand-in for the engine's ScaleModifier (AndEngine is served by no registry reachable here):
 * scales from one size to another over its duration, the same on both axes or each its own, with
 * an optional ease.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class ScaleModifier extends EntityModifier {
    private final float mFromScaleX, mToScaleX, mFromScaleY, mToScaleY;
    private final EaseBounceOut mEase;

    public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
        this(pDuration, pFromScale, pToScale, pFromScale, pToScale, null);
    }

    public ScaleModifier(float pDuration, float pFromScaleX, float pToScaleX, float pFromScaleY, float pToScaleY,
            EaseBounceOut pEase) {
        super(pDuration, null);
        mFromScaleX = pFromScaleX;
        mToScaleX = pToScaleX;
        mFromScaleY = pFromScaleY;
        mToScaleY = pToScaleY;
        mEase = pEase;
    }

    @Override
    protected void onApply(IEntity pItem, float pPercentage) {
        float p = mEase == null ? pPercentage : mEase.getPercentage(pPercentage);
        pItem.setScale(mFromScaleX + (mToScaleX - mFromScaleX) * p, mFromScaleY + (mToScaleY - mFromScaleY) * p);
    }
}
