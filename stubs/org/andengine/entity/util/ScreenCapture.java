/*
 * Stand-in for the engine's ScreenCapture (AndEngine is served by no registry reachable here): an
 * entity of the scene that draws that scene and the camera's HUD into a picture and writes it as
 * PNG.
 */
package org.andengine.entity.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;

import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenCapture extends Entity {
    public interface IScreenCaptureCallback {
        void onScreenCaptured(String pFilePath);

        void onScreenCaptureFailed(String pFilePath, Exception pException);
    }

    /** The camera's view fills a pWidth x pHeight picture, shifted by pX and pY. */
    public void capture(int pX, int pY, int pWidth, int pHeight, String pFilePath, IScreenCaptureCallback pCallback) {
        Entity root = this;
        while (root.getParent() != null) {
            root = root.getParent();
        }
        Scene scene = (Scene) root;
        Bitmap bitmap = Bitmap.createBitmap(pWidth, pHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-pX, -pY);
        scene.getCamera().onDrawFrame(canvas, scene, pWidth, pHeight);
        try (FileOutputStream out = new FileOutputStream(pFilePath)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            pCallback.onScreenCaptureFailed(pFilePath, e);
            return;
        }
        pCallback.onScreenCaptured(pFilePath);
    }
}
