/*
 * Stand-in for the engine's ITiledTextureRegion (AndEngine is served by no registry reachable
 * here): numbered frames of a texture.
 */
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion {
    TextureRegion getTextureRegion(int pTileIndex);
}
