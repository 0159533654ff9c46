/*
 * Stand-in for the engine's base game activity (AndEngine is served by no registry reachable
 * here), written from this project's callers. On create it takes the game's camera, sets the
 * content view, loads the game's resources and shows its first scene; the engine ticks while the
 * activity is resumed.
 */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;

import java.io.IOException;

public abstract class BaseGameActivity extends Activity {
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    protected Engine mEngine;
    protected RenderSurfaceView mRenderSurfaceView;

    protected abstract Camera onCreateCamera();

    protected abstract void onCreateResources() throws IOException;

    protected abstract Scene onCreateScene();

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        mEngine = new Engine(onCreateCamera());
        mRenderSurfaceView = new RenderSurfaceView(this, mEngine);
        onSetContentView();
        try {
            onCreateResources();
        } catch (IOException e) {
            throw new IllegalStateException("The game's resources could not be loaded.", e);
        }
        mEngine.setScene(onCreateScene());
    }

    /** The engine's view alone; a game may put its own views beside it. */
    protected void onSetContentView() {
        setContentView(mRenderSurfaceView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mEngine.start();
    }

    @Override
    protected void onPause() {
        mEngine.stop();
        super.onPause();
    }

    public Engine getEngine() {
        return mEngine;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }

    public void runOnUpdateThread(Runnable pRunnable) {
        mEngine.runOnUpdateThread(pRunnable);
    }

    public void toastOnUIThread(final CharSequence pText) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseGameActivity.this, pText, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
