/*
 * Builds the screen where the player picks one of two apples and then goes on to the dipping
 * scene. createResource must run before createScene: it publishes the instance and loads the
 * texture regions that every sprite here is cut from. createScene rebuilds the scene's sprites,
 * and each tagged sprite reports taps back to identifyClickButton under its tag. A quit dialog is
 * built hidden at scale 0; appearDialog shows it, and its yes and no buttons either end the
 * process or hide it again.
 */
package com.tormetia.apple.candies.maker.scene;

import com.tormetia.apple.candies.maker.Game;
import com.tormetia.apple.candies.maker.interfaces.SpriteClickHandler;
import com.tormetia.apple.candies.maker.manager.ResourcesManager;
import com.tormetia.apple.candies.maker.manager.SceneManager;
import com.tormetia.apple.candies.maker.spritetouch.GameAnimatedSprite;
import com.tormetia.apple.candies.maker.spritetouch.GameSprite;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class ChooseScene extends Scene implements SpriteClickHandler {
	/**
	 * Holds the chosen apple: 0 for none, 1 for apple1, 2 for apple2; createScene sets it back to
	 * 0 each time it runs.
	 */
	public int val;

	private static ChooseScene instance;

	private Game activity;
	private TiledTextureRegion chooseScreenRegion;
	private TiledTextureRegion transImgRegionnew;
	private TiledTextureRegion dialogRegion;

	
	
	private GameAnimatedSprite dialog;

	private GameAnimatedSprite transImgnew;
	private GameAnimatedSprite yesButton;
	private GameAnimatedSprite noButton;

	private GameAnimatedSprite bg;

	private GameAnimatedSprite plate;

	private GameAnimatedSprite apple1;

	private GameAnimatedSprite apple2;

	private GameAnimatedSprite nextarrow;

	private GameAnimatedSprite appleOnPlate;

	public static ChooseScene getChooseSceneInstance() {
		return instance;
	}

	public void createResource() {
		// Other scenes reach this object through getChooseSceneInstance, which returns null until
		// this has run.
		ChooseScene.instance = this;
		this.activity = Game.getGameInstance();

		transImgRegionnew = activity.getTransparentResource();
		dialogRegion=activity.getDialogResource();

		/** Get ChooseScene Texture creating Sprite from it **/
		chooseScreenRegion = getResourceManager().getAnimatedRegion(
				"gfx/makeflourscene/", "choose.xml", new int[] { 0 }, 7);

	}

	/** get Resource Manager **/
	private ResourcesManager getResourceManager() {
		return ResourcesManager.getInstance();
	}

	/** get ChooseScene texture region **/
	public TiledTextureRegion getChooseResource() {
		return chooseScreenRegion;
	}

	public void createScene() {
		// Sprites are attached in this order, so later ones draw over earlier ones, and the dialog
		// built last sits on top of everything.
		initilazeVariable();
		actionsOnScene();
		bg();
		plate();
		apple1();
		apple2();
		appleOnPlate();
		nextarrow();
		
		activity.admobInterstial();
		dialog();
		
	}

	public void appearDialog() {

		// Restores the overlay to full size and then grows the dialog from scale 0 to 1 while it
		// spins 720 degrees (two full turns) in 0.4 seconds. Clearing its modifiers first drops
		// any entrance still running.
		registerTouchArea(transImgnew);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);

		transImgnew.setScale(1f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0f, 1f), new RotationModifier(0.4f, 0,
						720)));
	}

	private void dialog() {

		transImgnew = activity.getAnimatedSprite(0f, 0f, 100f, 100f,
				transImgRegionnew);
		performActionsOnSprite(transImgnew, "transImgnew");
		registerTouchArea(transImgnew);
		transImgnew.animate(new long[] { 1 }, new int[] { 0 });
		// Scale 0 hides the overlay and, with it, the dialog and buttons attached beneath it until
		// appearDialog is called.
		transImgnew.setScale(0f);

		dialog = activity.getAnimatedSprite(0f, 25f, 100f, 50f, dialogRegion);
		transImgnew.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0f);

		yesButton = activity.getAnimatedSprite(13f, 27f, 35f, 11f,
				dialogRegion);
		// The buttons are children of the dialog, so performActionsOnSprite finds a parent and
		// does not attach them to the scene a second time.
		dialog.attachChild(yesButton);
		performActionsOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = activity.getAnimatedSprite(53f, 27f, 35f, 11f,
				dialogRegion);
		dialog.attachChild(noButton);
		performActionsOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0});
	}

	private void performActionsOnSprite(GameAnimatedSprite sprite,
			String distinguesh) {
		// The tag set here is the buttonName that identifyClickButton later receives. Sprites
		// already attached, such as the apples, are not attached again.
		sprite.updateCurrentObject(distinguesh);
		sprite.setClickHandler(ChooseScene.this);
		if (!sprite.hasParent()) {
			attachChild(sprite);
		}
	}

	private void initilazeVariable() {
		val = 0;
		

	}

	/** align actions of Scene **/
	private void actionsOnScene() {
		reset();
		setCullingEnabled(true);
		// Front-to-back traversal offers a touch to the topmost touch area first, so the dialog
		// buttons are checked before the sprites behind them.
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	private void bg() {
		bg = activity.getAnimatedSprite(0f, 0f, 100f, 100f, chooseScreenRegion);
		attachChild(bg);
		bg.animate(new long[] { 1 }, new int[] { 0 });
	}
	private void plate() {
		plate = activity.getAnimatedSprite(25f, 64f, 50f, 25f, chooseScreenRegion);
		attachChild(plate);
		plate.animate(new long[] { 1 }, new int[] { 5 });
	}
	private void apple1() {
		apple1 = activity.getAnimatedSprite(27f, 10f, 15f, 13f, chooseScreenRegion);
		attachChild(apple1);
		apple1.animate(new long[] { 1 }, new int[] { 3 });
		performActionsOnSprite(apple1, "apple1");
		registerTouchArea(apple1);
	}
	private void apple2() {
		apple2 = activity.getAnimatedSprite(57f, 10f, 15f, 13f, chooseScreenRegion);
		attachChild(apple2);
		apple2.animate(new long[] { 1 }, new int[] { 4 });
		performActionsOnSprite(apple2, "apple2");
		registerTouchArea(apple2);
	}
	private void appleOnPlate() {
		appleOnPlate = activity.getAnimatedSprite(36.2f, 55.5f, 25f, 25f, chooseScreenRegion);
		attachChild(appleOnPlate);
		// Kept invisible, with no frame set, until an apple is tapped; the click handler picks its
		// frame.
		appleOnPlate.setScale(0f);
	}
	private void nextarrow() {
		nextarrow = activity.getAnimatedSprite(75f, 45f, 15f, 10f, chooseScreenRegion);
		attachChild(nextarrow);
		nextarrow.animate(new long[] { 1 }, new int[] { 6 });
		performActionsOnSprite(nextarrow, "nextarrow");
		registerTouchArea(nextarrow);
		nextarrow.setScale(0f);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void identifyClickButton(TouchEvent event, String buttonName) {
		// The click sound plays unless the preference soundInfo is 1; when the preference is unset
		// it defaults to 0, so the sound plays.
		if (activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
			activity.getSound()[0].setVolume(0.2f);
			activity.getSound()[0].play();
		}
		
		if (buttonName.equals("nextarrow")) {
			
			// The pulsing loop is stopped before the scene is cleared and the dipping scene is
			// built.
			nextarrow.clearEntityModifiers();
			
			// The current scene is cleared, then the dip scene is built, and only then is it made
			// the active scene.
			SceneManager.getInstance().clearCurrentScene(this);
			activity.getDipScene().createScene();
			SceneManager.getInstance().setScene(activity.getDipScene());
			
		}
		if (!buttonName.equals("transImg")) {
			if (buttonName.equals("yesButton")) {
				// Choosing yes ends the whole process at once.
				System.exit(0);
			}else if (buttonName.equals("noButton")) {
				// Setting the dialog back to scale 0 means the next appearDialog starts its
				// grow-in from nothing.
				transImgnew.setScale(0f);
				dialog.clearEntityModifiers();
				dialog.setScale(0f);
			}else if (buttonName.equals("apple1")) {
				// Example: tapping apple1 sets val to 1, shows frame 1 on the plate and reveals
				// the arrow. The arrow then pulses from 1.0 to 1.2 and back, 1.1 seconds each way,
				// so one cycle lasts 2.2 seconds. Clearing modifiers first stops repeated taps
				// from stacking loops.
				val = 1;
				appleOnPlate.setScale(1f);
				appleOnPlate.animate(new long[] { 1 }, new int[] { 1 });
				nextarrow.setScale(1f);
				nextarrow.clearEntityModifiers();
				nextarrow.registerEntityModifier(new LoopEntityModifier(
						new SequenceEntityModifier(new ScaleModifier(1.1f,
								1.0f, 1.2f), new ScaleModifier(1.1f, 1.2f,
								1.0f))));
				
			}else if (buttonName.equals("apple2")) {
				// Same as apple1 with val 2 and frame 2. Tapping the other apple afterwards
				// replaces the earlier choice.
				val = 2;
				appleOnPlate.setScale(1f);
				appleOnPlate.animate(new long[] { 1 }, new int[] { 2 });
				nextarrow.setScale(1f);
				nextarrow.clearEntityModifiers();
				nextarrow.registerEntityModifier(new LoopEntityModifier(
						new SequenceEntityModifier(new ScaleModifier(1.1f,
								1.0f, 1.2f), new ScaleModifier(1.1f, 1.2f,
								1.0f))));
				
			}

		}

	}

	/**
	 * The drag and stop callbacks are left empty, so this scene responds only through
	 * identifyClickButton.
	 */
	@Override
	public void moveParticularSprite(TouchEvent event, GameSprite gameSprite,
			String currentObject) {

	}

	@Override
	public void moveParticularSprite(TouchEvent event,
			GameAnimatedSprite gameAnimatedSprite, String currentObject) {

	}

	@Override
	public void stopDesireFunction(String buttonName) {

	}
}
