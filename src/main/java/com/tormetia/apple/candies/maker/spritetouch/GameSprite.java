/*
 * A plain, non-animated AndEngine sprite with the same name-and-handler touch forwarding as
 * GameAnimatedSprite. It adds a fruitType string and a deleted flag that it only stores for
 * callers. Move events reach the overload of the handler's moveParticularSprite that takes a
 * GameSprite.
 */
package com.tormetia.apple.candies.maker.spritetouch;

import com.tormetia.apple.candies.maker.Game;
import com.tormetia.apple.candies.maker.interfaces.SpriteClickHandler;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GameSprite extends Sprite {
	
	private boolean isDeleted;
	private String fruitType;
	private SpriteClickHandler clickHander;
	private String currentObject;
	/**
	 * Read from Game.getGameInstance() as each sprite is constructed, so it holds whatever
	 * instance exists at that moment.
	 */
	Game activity = Game.getGameInstance();

	public GameSprite(float pX, float pY, float pWidth, float pHeight,
			TextureRegion pTextureRegion, VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pSpriteVertexBufferObject);

	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		// The click handler must be set before the sprite receives touches, because each event
		// calls through it. True is returned for every event, which ends the scene's search for
		// another touch area.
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
		return clickHander;
	}

	public void setClickHander(SpriteClickHandler clickHander) {
		this.clickHander = clickHander;
	}

	public void setFruitType(String fruitType) {
		this.fruitType = fruitType;
	}

	public String getFruitType() {
		return fruitType;
	}

	public boolean isDeleted() {
		return isDeleted;
	}

	public void setDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}
	
}
