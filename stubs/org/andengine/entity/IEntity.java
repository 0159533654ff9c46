/*
 * Stand-in for the engine's IEntity (AndEngine is served by no registry reachable here), written
 * from this project's callers: what an entity modifier changes on the entity it runs on.
 */
package org.andengine.entity;

public interface IEntity {
    void setScale(float pScaleX, float pScaleY);

    void setRotation(float pRotation);
}
