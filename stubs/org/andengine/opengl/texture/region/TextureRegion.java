/*
 * Stand-in for the engine's TextureRegion (AndEngine is served by no registry reachable here): a
 * rectangle of a decoded image.
 */
package org.andengine.opengl.texture.region;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class TextureRegion {
    private final Bitmap mBitmap;
    private final Rect mRect;

    public TextureRegion(Bitmap pBitmap, Rect pRect) {
        mBitmap = pBitmap;
        mRect = pRect;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public Rect getRect() {
        return mRect;
    }
}
