/*
 * An AndEngine animated sprite that carries a name and a click handler and forwards its own
 * touches to that handler along with the name, so one scene can tell its sprites apart by string.
 * Down events go to identifyClickButton, up events to stopDesireFunction and move events to
 * moveParticularSprite.
 */
package com.tormetia.apple.candies.maker.spritetouch;

import com.tormetia.apple.candies.maker.interfaces.SpriteClickHandler;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GameAnimatedSprite extends AnimatedSprite {

	/**
	 * Only stored and returned; nothing in this class acts on it.
	 */
	private boolean isDeleted; 
	private String currentObject;
	private SpriteClickHandler animatedSpriteclickHander;

	public GameAnimatedSprite(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion,
				vertexBufferObjectManager);
	}

	/**
	 * Has an empty body; scenes register touch areas through their own method.
	 */
	public void registerTouchArea(GameAnimatedSprite sprite) {
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		// A handler must be set first, since getClickHander() is dereferenced for each event.
		// Returning true for every event, handled or not, marks the event as consumed.
		if (pSceneTouchEvent.isActionDown()) {
			getClickHander().identifyClickButton(pSceneTouchEvent, getCurrentObject());
		
		} else if (pSceneTouchEvent.isActionUp()) {
			getClickHander().stopDesireFunction(getCurrentObject());
		} else if (pSceneTouchEvent.isActionMove()) {
			getClickHander().moveParticularSprite(pSceneTouchEvent, this, getCurrentObject());
		}
		return true;
	}

	public void updateCurrentObject(String currentObject) {
		setCurrentObject(currentObject);
	}

	public String getCurrentObject() {
		return currentObject;

	}

	private void setCurrentObject(String currentObject) {
		this.currentObject = currentObject;

	}

	public void setClickHandler(SpriteClickHandler spClick) {
		setClickHander(spClick);
	}

	public SpriteClickHandler getClickHander() {
		return animatedSpriteclickHander;
	}

	public void setClickHander(SpriteClickHandler clickHander) {
		animatedSpriteclickHander = clickHander;
	}
	public boolean isDeleted() {
		return isDeleted;
	}

	public void setDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}
}
