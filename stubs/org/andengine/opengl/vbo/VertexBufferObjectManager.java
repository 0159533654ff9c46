/*
 * Stand-in for the engine's VertexBufferObjectManager (AndEngine is served by no registry
 * reachable here): sprites here draw with Android's Canvas, so it holds nothing.
 */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
