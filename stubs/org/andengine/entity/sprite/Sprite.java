/*
 * Stand-in for the engine's Sprite (AndEngine is served by no registry reachable here), written
 * from this project's callers: a rectangle that draws its texture region stretched over it, and a
 * touch area of its scene. A hidden sprite (scale 0 here or above) is not hit and collides with
 * nothing.
 */
package org.andengine.entity.sprite;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
    private static final Paint PAINT = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final TextureRegion mTextureRegion;
    private final RectF mDestination = new RectF();

    public Sprite(float pX, float pY, float pWidth, float pHeight, TextureRegion pTextureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight);
        mTextureRegion = pTextureRegion;
    }

    protected TextureRegion getTextureRegion() {
        return mTextureRegion;
    }

    /** Returns whether the touch was taken; a plain sprite takes none. */
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }

    public boolean contains(float pX, float pY) {
        if (isHidden()) {
            return false;
        }
        float[] local = convertSceneToLocalCoordinates(pX, pY);
        return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
    }

    /** Whether the two sprites' bounding boxes in the scene overlap. */
    public boolean collidesWith(Sprite pOther) {
        if (isHidden() || pOther.isHidden()) {
            return false;
        }
        float[] mine = getSceneBounds(), other = pOther.getSceneBounds();
        return mine[0] < other[2] && other[0] < mine[2] && mine[1] < other[3] && other[1] < mine[3];
    }

    /** Left, top, right and bottom of the box around the sprite's corners in the scene. */
    private float[] getSceneBounds() {
        float[] bounds = {Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        for (float[] corner : new float[][] {{0, 0}, {mWidth, 0}, {0, mHeight}, {mWidth, mHeight}}) {
            float[] point = convertLocalToSceneCoordinates(corner[0], corner[1]);
            bounds[0] = Math.min(bounds[0], point[0]);
            bounds[1] = Math.min(bounds[1], point[1]);
            bounds[2] = Math.max(bounds[2], point[0]);
            bounds[3] = Math.max(bounds[3], point[1]);
        }
        return bounds;
    }

    @Override
    protected void onDraw(Canvas pCanvas) {
        TextureRegion region = getTextureRegion();
        mDestination.set(0, 0, mWidth, mHeight);
        pCanvas.drawBitmap(region.getBitmap(), region.getRect(), mDestination, PAINT);
    }
}
