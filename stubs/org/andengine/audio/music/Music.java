/*
 * Stand-in for the engine's Music (AndEngine is served by no registry reachable here): a piece of
 * music from the assets. There is no audio device here, so it only keeps its state.
 */
package org.andengine.audio.music;

import android.content.res.AssetManager;

import java.io.IOException;

public class Music {
    private boolean mLooping, mPlaying;

    /** Fails when the asset is missing. */
    public Music(AssetManager pAssetManager, String pAssetPath) throws IOException {
        pAssetManager.open(pAssetPath).close();
    }

    public void setLooping(boolean pLooping) {
        mLooping = pLooping;
    }

    public void play() {
        mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }
}
