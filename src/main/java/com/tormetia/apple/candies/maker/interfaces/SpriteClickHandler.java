package com.tormetia.apple.candies.maker.interfaces;

import com.tormetia.apple.candies.maker.spritetouch.GameAnimatedSprite;
import com.tormetia.apple.candies.maker.spritetouch.GameSprite;

import org.andengine.input.touch.TouchEvent;

/**
 * Receives the touches of GameSprite and GameAnimatedSprite, with the name the sprite was given.
 */
public interface SpriteClickHandler {

	void identifyClickButton(TouchEvent pSceneTouchEvent, String currentObject);

	void stopDesireFunction(String currentObject);

	void moveParticularSprite(TouchEvent pSceneTouchEvent, GameSprite gameSprite, String currentObject);

	void moveParticularSprite(TouchEvent pSceneTouchEvent, GameAnimatedSprite gameAnimatedSprite, String currentObject);
}
