/*
 * Stand-in for the engine's HUD (AndEngine is served by no registry reachable here): a scene that
 * the camera draws over the current scene.
 */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
