/*
 * Stand-in for the engine's RotationModifier (AndEngine is served by no registry reachable here):
 * turns from one angle to another, in degrees clockwise, over its duration.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends EntityModifier {
    private final float mFromRotation, mToRotation;

    public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
        super(pDuration, null);
        mFromRotation = pFromRotation;
        mToRotation = pToRotation;
    }

    @Override
    protected void onApply(IEntity pItem, float pPercentage) {
        pItem.setRotation(mFromRotation + (mToRotation - mFromRotation) * pPercentage);
    }
}
