/*
 * Stand-in for the engine's DelayModifier (AndEngine is served by no registry reachable here):
 * changes nothing for its duration.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends EntityModifier {
    public DelayModifier(float pDuration) {
        this(pDuration, null);
    }

    public DelayModifier(float pDuration, IEntityModifierListener pListener) {
        super(pDuration, pListener);
    }

    @Override
    protected void onApply(IEntity pItem, float pPercentage) {
    }
}
