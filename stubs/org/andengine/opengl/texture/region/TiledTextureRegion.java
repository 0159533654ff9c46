/*
 * Stand-in for the engine's TiledTextureRegion (AndEngine is served by no registry reachable
 * here): the decoded image of a texture and the rectangles of its frames, in frame order.
 */
package org.andengine.opengl.texture.region;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class TiledTextureRegion implements ITiledTextureRegion {
    private final TextureRegion[] mTiles;

    public TiledTextureRegion(Bitmap pBitmap, Rect[] pFrames) {
        mTiles = new TextureRegion[pFrames.length];
        for (int i = 0; i < pFrames.length; i++) {
            mTiles[i] = new TextureRegion(pBitmap, pFrames[i]);
        }
    }

    @Override
    public TextureRegion getTextureRegion(int pTileIndex) {
        return mTiles[pTileIndex];
    }
}
