/*
 * Runs the boiling step of the game as an AndEngine scene. createResource must come first: it
 * stores this scene as the shared instance and loads the regions that createScene uses to lay out
 * the background, cooker, bowl, clock, flavour, a hidden next arrow and a hidden dialog whose yes
 * button ends the process. Touchable sprites carry a name and have this scene as their click
 * handler, so presses come back to identifyClickButton as that name. Pressing the cooker's button
 * starts a 3-second boil that advances the clock and flavour frames and then shows the arrow to
 * the choosing scene.
 */
package com.tormetia.apple.candies.maker.scene;

import com.tormetia.apple.candies.maker.Game;
import com.tormetia.apple.candies.maker.interfaces.SpriteClickHandler;
import com.tormetia.apple.candies.maker.manager.ResourcesManager;
import com.tormetia.apple.candies.maker.manager.SceneManager;
import com.tormetia.apple.candies.maker.spritetouch.GameAnimatedSprite;
import com.tormetia.apple.candies.maker.spritetouch.GameSprite;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class boilinScene extends Scene implements SpriteClickHandler

{
	/**
	 * Set only in createResource, so getBoilingSceneInstance returns null until that has run.
	 */
	private static boilinScene instance;
	private GameAnimatedSprite transImgnew, clock, bg, flavour,
			dialog, button, yesButton, noButton, nextarrow, cooker, bowl;
	int count;
	private Game activity;
	/**
	 * Loaded by createResource, and every sprite built in createScene reads one of these, so
	 * createResource has to run before createScene.
	 */
	private TiledTextureRegion transImgRegionnew, dialogRegion, boilingScreenRegion;

	public static boilinScene getBoilingSceneInstance() {
		return boilinScene.instance;
	}

	// creating resources
	public void createResource() {
		boilinScene.instance = this;
		activity = Game.getGameInstance();
		transImgRegionnew = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();

		boilingScreenRegion = getResourceManager().getAnimatedRegion("gfx/mixing_screen/", "boilingscene.xml", new int[] { 0 }, 24);
	}

	private ResourcesManager getResourceManager() {
		return ResourcesManager.getInstance();
	}

	public TiledTextureRegion getBoilingResource() {
		return boilingScreenRegion;
	}

	/**
	 * Touch handling is set up before any sprite is added. Sprites are attached in this order, so
	 * later ones draw over earlier ones: the bowl covers the cooker, the flavour sits over the
	 * bowl, and the dialog overlay, built last, draws above everything.
	 */
	public void createScene() {
		initilazeVariable();
		actionsOnScene();
		bg();
		cooker();
		bowl();
		clock();
		flavour();
		nextarrow();
		dialog();
	}

	//Dialog box appearance 
	public void appearDialog() {

		// Registers the overlay and both buttons as touch areas, then grows the dialog from
		// nothing to full size while it turns two full circles, both over 0.4 seconds.
		registerTouchArea(transImgnew);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		transImgnew.setScale(1.0f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0.0f, 1.0f),
				new RotationModifier(0.4f, 0, 720)));

	}

	private void dialog() {
		transImgnew = activity.getAnimatedSprite(0, 0, 100, 100,
				transImgRegionnew);
		performActionsOnSprite(transImgnew, "transImgnew");
		registerTouchArea(transImgnew);
		transImgnew.animate(new long[] { 1 }, new int[] { 0 });
		transImgnew.setScale(0.0f);

		dialog = activity.getAnimatedSprite(0, 25, 100, 50, dialogRegion);
		// The dialog and its buttons are children of the overlay, so setting the overlay's scale
		// to 0 hides all of them at once.
		transImgnew.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0.0f);

		yesButton = activity.getAnimatedSprite(13, 27, 35, 11, dialogRegion);
		// Attached to the dialog before performActionsOnSprite runs, so that helper finds a parent
		// and doesn't move it onto the scene.
		dialog.attachChild(yesButton);
		performActionsOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = activity.getAnimatedSprite(53, 27, 35, 11, dialogRegion);
		dialog.attachChild(noButton);
		performActionsOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}

	// Creating Next Arrow
	private void nextarrow() {

		nextarrow = activity.getAnimatedSprite(80, 45, 15, 10,
				boilingScreenRegion);
		attachChild(nextarrow);
		nextarrow.animate(new long[] { 1 }, new int[] { 22 });
		performActionsOnSprite(nextarrow, "nextarrow");
		registerTouchArea(nextarrow);
		nextarrow.setScale(0.0f);

	}

	/**
	 * Tags the sprite with the name that identifyClickButton will receive and routes its touches
	 * to this scene. A sprite with no parent yet, such as the overlay, is attached to the scene
	 * here.
	 */
	private void performActionsOnSprite(GameAnimatedSprite sprite,
			String distinguesh) {
		sprite.updateCurrentObject(distinguesh);
		sprite.setClickHandler(this);
		if (!sprite.hasParent()) {
			attachChild(sprite);
		}
	}

	private void initilazeVariable() {
		count = 0;
	}

	private void actionsOnScene() {

		// Culling skips drawing sprites outside the camera. Front-to-back traversal tries the most
		// recently registered touch area first, and because onAreaTouched returns true only that
		// one handles the touch. Binding keeps move and up events going to the area that took the
		// down event.
		reset();
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);

	}

	private void bg() {

		bg = activity.getAnimatedSprite(0, 0, 100, 100, boilingScreenRegion);
		attachChild(bg);
		bg.animate(new long[] { 1 }, new int[] { 0 });

	}

	private void cooker() {

		cooker = activity.getAnimatedSprite(19, 60, 56, 25, boilingScreenRegion);
		attachChild(cooker);
		cooker.animate(new long[] { 1 }, new int[] { 18 });
		performActionsOnSprite(cooker, "cooker");
		registerTouchArea(cooker);

		button = activity.getAnimatedSprite(22.8f, 19.8f, 10, 4,
				boilingScreenRegion);
		cooker.attachChild(button);
		button.animate(new long[] { 1 }, new int[] { 23 });
		
		// Pulses the button forever: 1.1 seconds up from scale 1 to 1.5 and 1.1 seconds back, a
		// 2.2-second cycle that runs until a press clears it.
		button.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(1.1f, 1, 1.5f),
						new ScaleModifier(1.1f, 1.5f, 1))));

		performActionsOnSprite(button, "button");
		registerTouchArea(button);

	}

	private void bowl() {

		bowl = activity.getAnimatedSprite(19, 60 - 12, 56, 25,boilingScreenRegion);
		attachChild(bowl);
		bowl.animate(new long[] { 1 }, new int[] { 17 });

	}

	private void flavour() {

		// Inset inside the bowl: x 21 and width 52, against the bowl's 19 and 56, leave 2 units on
		// each side, and y 48.2 sits 0.2 below the bowl.
		flavour = activity.getAnimatedSprite(21, 60 - 11.8f, 52, 15,
				boilingScreenRegion);
		attachChild(flavour);
		// The value from the mixing scene picks the flavour's starting frame, 4 apart per value,
		// so value 1 gives frame 1 and value 3 gives frame 9. A value outside 1 to 4 sets no
		// frame.
		if (activity.getMixingScene().val == 1) {
			flavour.animate(new long[] { 1 }, new int[] { 1 });
		} else if (activity.getMixingScene().val == 2) {
			flavour.animate(new long[] { 1 }, new int[] { 5 });
		} else if (activity.getMixingScene().val == 3) {
			flavour.animate(new long[] { 1 }, new int[] { 9 });
		} else if (activity.getMixingScene().val == 4) {
			flavour.animate(new long[] { 1 }, new int[] { 13 });
		}
	}

	private void clock() {

		clock = activity.getAnimatedSprite(31.5f, 10, 25, 20, boilingScreenRegion);
		attachChild(clock);
		clock.animate(new long[] { 1 }, new int[] { 19 });

	}

	@Override
	public void identifyClickButton(TouchEvent pSceneTouchEvent, final String currentObject) {

		// Every press plays the first sound at 0.3 volume unless the stored soundInfo is 1. With
		// nothing stored, the default of 0 lets it play.
		if (activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
			activity.getSound()[0].setVolume(0.3f);
			activity.getSound()[0].play();
		}

		// A press whose name matches no branch, such as the cooker's, only plays the sound.
		if (currentObject.equals("newTransImg")) {

		} else if (currentObject.equals("yesButton")) {
			System.exit(0);
		} else if (currentObject.equals("noButton")) {
			// Hiding the overlay hides the dialog too. Clearing the dialog's modifiers stops an
			// opening animation that is still running, so it can't grow the dialog back.
			transImgnew.setScale(0.0f);
			dialog.clearEntityModifiers();
			dialog.setScale(0.0f);

		} else if (currentObject.equals("button")) {
			button.clearEntityModifiers();
			// Boils once: a second press would restart the timers and the boiling frame.
			unregisterTouchArea(button);
			clock.animate(new long[] { 1 }, new int[] { 20 });
			registerUpdateHandler(new TimerHandler(3f, new ITimerCallback() {
				public void onTimePassed(final TimerHandler pTimerHandler) {
					boilinScene.this.unregisterUpdateHandler(pTimerHandler);
					clock.animate(new long[] { 1 }, new int[] { 21 });
					// Arrow

					nextarrow.setScale(1.0f);
					// The arrow was registered for touch when it was created but stayed at scale
					// 0. Here it appears and pulses between scale 1 and 1.2.
					nextarrow.registerEntityModifier(new LoopEntityModifier(
							new SequenceEntityModifier(new ScaleModifier(1.1f,
									1, 1.2f), new ScaleModifier(1.1f, 1.2f, 1))));

				}
			}));

			// Each flavour value moves one frame on now and one more when its own 3-second timer
			// fires; for value 2 that is 5, then 6, then 7. Both timers start on the same press,
			// so the flavour finishes together with the clock's change from 20 to 21.
			if (activity.getMixingScene().val == 1) {
				flavour.animate(new long[] { 1 }, new int[] { 2 });

				registerUpdateHandler(new TimerHandler(3f,
						new ITimerCallback() {
							public void onTimePassed(
									final TimerHandler pTimerHandler) {
								boilinScene.this
										.unregisterUpdateHandler(pTimerHandler);
								flavour.animate(new long[] { 1 },
										new int[] { 3 });

							}
						}));

			} else if (activity.getMixingScene().val == 2) {
				flavour.animate(new long[] { 1 }, new int[] { 6 });
				registerUpdateHandler(new TimerHandler(3f,new ITimerCallback() {
							public void onTimePassed(final TimerHandler pTimerHandler) {
							boilinScene.this
										.unregisterUpdateHandler(pTimerHandler);
								flavour.animate(new long[] { 1 }, new int[] { 7 });

							}
						}));

			} else if (activity.getMixingScene().val == 3) {
				flavour.animate(new long[] { 1 }, new int[] { 10 });
				registerUpdateHandler(new TimerHandler(3f,
						new ITimerCallback() {
							public void onTimePassed(
									final TimerHandler pTimerHandler) {
								boilinScene.this
										.unregisterUpdateHandler(pTimerHandler);
								flavour.animate(new long[] { 1 },
										new int[] { 11 });

							}
						}));
			} else if (activity.getMixingScene().val == 4) {
				flavour.animate(new long[] { 1 }, new int[] { 14 });
				registerUpdateHandler(new TimerHandler(3f,
						new ITimerCallback() {
							public void onTimePassed(
									final TimerHandler pTimerHandler) {
								boilinScene.this
										.unregisterUpdateHandler(pTimerHandler);
								flavour.animate(new long[] { 1 },
										new int[] { 15 });

							}
						}));
			}

		}

		else if (currentObject.equals("nextarrow")) {

			nextarrow.clearEntityModifiers();
			// The current scene is cleared before the choosing scene is built and shown.
			SceneManager.getInstance().clearCurrentScene(this);
			activity.getChooseScene().createScene();//next scene
			SceneManager.getInstance().setScene(activity.getChooseScene());

		}
	}


	/**
	 * Up and move events from this scene's sprites end in these empty methods, so only the down
	 * event in identifyClickButton has any effect.
	 */
	@Override
	public void stopDesireFunction(String currentObject) {

	}

	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent, GameSprite gameSprite, String currentObject) {

	}

	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent,
			GameAnimatedSprite gameAnimatedSprite, String currentObject) {

	}

}
