/*
 * Stand-in for the engine's AnimatedSprite (AndEngine is served by no registry reachable here),
 * written from this project's callers: a sprite that loops through frames of a tiled region. The
 * frames given to animate show from the next update on.
 */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
    /** Nothing in this stand-in calls an animation listener. */
    public interface IAnimationListener {
    }

    private final ITiledTextureRegion mTiledTextureRegion;
    private long[] mFrameDurations;
    private int[] mFrames;
    private long mAnimationMillis;
    private int mCurrentTileIndex;

    public AnimatedSprite(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTiledTextureRegion.getTextureRegion(0), pVertexBufferObjectManager);
        mTiledTextureRegion = pTiledTextureRegion;
    }

    /** Shows each frame for its duration in milliseconds, looping. */
    public void animate(long[] pFrameDurations, int[] pFrames) {
        mFrameDurations = pFrameDurations;
        mFrames = pFrames;
        mAnimationMillis = 0;
    }

    public int getCurrentTileIndex() {
        return mCurrentTileIndex;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (mFrames != null) {
            long loop = 0;
            for (long duration : mFrameDurations) {
                loop += duration;
            }
            long millis = mAnimationMillis % loop;
            int frame = 0;
            while (millis >= mFrameDurations[frame]) {
                millis -= mFrameDurations[frame++];
            }
            mCurrentTileIndex = mFrames[frame];
            mAnimationMillis += (long) (pSecondsElapsed * 1000);
        }
        super.onUpdate(pSecondsElapsed);
    }

    @Override
    protected TextureRegion getTextureRegion() {
        return mTiledTextureRegion.getTextureRegion(mCurrentTileIndex);
    }
}
