/*
 * Stand-in for the engine's Sound (AndEngine is served by no registry reachable here): a short
 * sound from the assets. There is no audio device here, so it keeps its volume and plays nothing.
 */
package org.andengine.audio.sound;

import android.content.res.AssetManager;

import java.io.IOException;

public class Sound {
    private float mVolume = 1;

    /** Fails when the asset is missing. */
    public Sound(AssetManager pAssetManager, String pAssetPath) throws IOException {
        pAssetManager.open(pAssetPath).close();
    }

    public void setVolume(float pVolume) {
        mVolume = pVolume;
    }

    public void play() {
    }
}
