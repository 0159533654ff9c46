/*
 * Runs the screen where the player decorates a candy apple on a plate. createResource stores the
 * texture regions, and createScene builds the sprites from them in a fixed order, so
 * createResource has to run first. Public animate methods change frames or add draggable sprites.
 * Adding a candy, fruit, sprinkle or icing shows a pulsing next button. Every touch comes back
 * through identifyClickButton or moveParticularSprite, keyed by the tag each sprite got in
 * performActionOnSprite. After next, HUD buttons save or share a full-screen PNG, go home, or
 * "eat": the PNG is shown in an Android image view, and each tap cuts a transparent circle out of
 * it.
 */
package com.tormetia.apple.candies.maker.scene;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.tormetia.apple.candies.maker.Game;
import com.tormetia.apple.candies.maker.interfaces.SpriteClickHandler;
import com.tormetia.apple.candies.maker.manager.ResourcesManager;
import com.tormetia.apple.candies.maker.manager.SceneManager;
import com.tormetia.apple.candies.maker.spritetouch.GameAnimatedSprite;
import com.tormetia.apple.candies.maker.spritetouch.GameSprite;

import java.io.File;
import java.util.ArrayList;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class DecorationScene extends Scene implements SpriteClickHandler,
		View.OnTouchListener {
	Game activity;
	DecorationScene instance;
	TiledTextureRegion candyregion, fruitregion, region;
	/**
	 * candy, sprinkle and fruitinplate point only at the most recently added sprite of their kind;
	 * earlier ones are reachable only through decorations.
	 */
	private GameAnimatedSprite background, plate, candyApple, yogurt, dialog,
			capturebtn, eatbtn, homebtn, sharebtn, candy, sprinkle, basket,
			fruitinplate, next;

	/**
	 * Set by makeDirectory during createScene; captureImage builds its output path from it, so a
	 * capture before createScene would dereference null.
	 */
	public File directory;
	private TiledTextureRegion transImgRegionnew;
	TiledTextureRegion bgreg, plateregion, icingregion, sprinkleregion,
			btnregion;
	TextureRegion bgregion;
	private TiledTextureRegion dialogRegion;
	private GameAnimatedSprite transImgnew, yesButton, noButton, icings;
	/**
	 * Pixel size of the default display, read once in initilazeVariable and used by getSize to
	 * size the full-screen capture.
	 */
	private int screenHeight, screenWidth;
	/**
	 * The picture shown while eating: first decoded from the saved PNG, then replaced by every
	 * bite in getBittenBitmap, so bites accumulate.
	 */
	private Bitmap image;
	GameSprite bg;
	/**
	 * Set when a save or share capture was requested; eatbtn then reuses the file already written
	 * instead of capturing again.
	 */
	private boolean saveButtonClick, shareButtonClick;
	/**
	 * Draggable decoration sprites with the icing first; used to hide them before eating and to
	 * unregister their touch areas after next.
	 */
	ArrayList<GameAnimatedSprite> decorations;

	public void createResource() {
		// assign instance
		activity = Game.getGameInstance();
		instance = this;

		// assign resource to the transparent sprite
		transImgRegionnew = activity.getTransparentResource();

		// assign image to the all variables
		bgreg = ResourcesManager.getInstance().getAnimatedRegion(
				"gfx/decoration_screen/", "bgs.xml", new int[] { 0 }, 15);
		// One region serves the candy apple (frames 1 to 4), next (8), home (7), share (9) and eat
		// (15); only the frame index tells them apart.
		btnregion = ResourcesManager.getInstance().getAnimatedRegion(
				"gfx/decoration_screen/", "btnimages.xml", new int[] { 0 }, 16);
		plateregion = ResourcesManager.getInstance().getAnimatedRegion(
				"gfx/decoration_screen/","plate.xml", new int[] { 0 }, 15);
		fruitregion = ResourcesManager.getInstance().getAnimatedRegion(
				"gfx/decoration_screen/","fruits.xml", new int[] { 0 }, 15);
		candyregion = ResourcesManager.getInstance().getAnimatedRegion(
				"gfx/decoration_screen/","candy.xml", new int[] { 0 }, 15);
		icingregion = ResourcesManager.getInstance().getAnimatedRegion(
				"gfx/decoration_screen/","icings.xml", new int[] { 0 }, 15);
		sprinkleregion = ResourcesManager.getInstance().getAnimatedRegion(
				"gfx/decoration_screen/","sprinkles.xml", new int[] { 0 }, 15);

		// The dialog uses frame 1 of this region, and the yes and no buttons use frames 3 and 0 of
		// the same region.
		dialogRegion = activity.getDialogResource();
	}

	/**
	 * Order matters: initilazeVariable must run first because decorations and the screen size are
	 * used later, the directory must exist before any capture, and dialog() attaches to the HUD
	 * after the last buttons so the dialog is drawn over them.
	 */
	public void createScene() {
		activity.mdecoList();
		initilazeVariable();
		actionsOnScene();
		makeDirectory();
		// Sprites attached to the scene draw in attach order, so the background goes first, the
		// plate before the candy apple, and the icing after it so it sits on top.
		background();
		plate();
		candyApple();
		icing();
		next();
		// These HUD buttons start at scale 0 and stay invisible until next is tapped.
		lastButtons();
		dialog();
	}

	/**
	 * Leaves a rebuilt scene with an empty decoration list and both capture flags cleared, so
	 * eating a new apple cannot reuse an old file by mistake.
	 */
	private void initilazeVariable() {
		decorations = new ArrayList<GameAnimatedSprite>();
		saveButtonClick = false;
		shareButtonClick = false;
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
	}

	/**
	 * Traversal runs front to back so the topmost touch area gets a touch first. Binding on down
	 * and move keeps a dragged sprite receiving moves after the finger leaves its bounds.
	 */
	private void actionsOnScene() {
		reset();
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	/**
	 * The overlay at scale 1 covers the HUD while the dialog grows from 0 to full size and turns
	 * 720 degrees, two full turns, in 0.4 seconds.
	 */
	public void appearDialog() {
		registerTouchArea(transImgnew);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		transImgnew.setScale(1);
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0, 1), new RotationModifier(0.4f, 0,
						720)));
	}

	/**
	 * The hierarchy is overlay on the HUD, dialog inside the overlay, and yes and no inside the
	 * dialog, so setting the overlay's scale to 0 hides the whole dialog at once.
	 */
	private void dialog() {
		transImgnew = activity.getAnimatedSprite(0, 0, 100, 100,transImgRegionnew);
		activity.getHud().attachChild(transImgnew);
		// transImgnew already has the HUD as parent here, so performActionOnSprite only tags it
		// and does not attach it to the scene.
		performActionOnSprite(transImgnew, "transImgnew");
		registerTouchArea(transImgnew);
		transImgnew.animate(new long[] { 1 }, new int[] { 0 });
		// Both the overlay and the dialog start at scale 0; appearDialog is what makes them
		// visible.
		transImgnew.setScale(0);

		dialog = activity.getAnimatedSprite(0, 25, 100, 50,dialogRegion);
		transImgnew.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 1 });
		dialog.setScale(0);

		// Yes Button

		yesButton = activity.getAnimatedSprite(13, 27, 35, 11, dialogRegion);
		dialog.attachChild(yesButton);
		performActionOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		// No Button

		noButton = activity.getAnimatedSprite(53, 27, 35, 11, dialogRegion);
		dialog.attachChild(noButton);
		performActionOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}

	private void plate() {
		plate = activity.getAnimatedSprite(22, 37, 68, 42, plateregion);
		plate.animate(new long[] { 1 }, new int[] { 0 });
		attachChild(plate);
	}

	private void candyApple() {
		// The frame follows val of the mixing scene, so the apple matches the coating chosen
		// there.
		candyApple = activity.getAnimatedSprite(35.2f, 28.5f, 40, 40, btnregion);
		// Only values 1 to 4 pick a frame; any other value leaves the candy apple without a set frame.
		if (activity.getMixingScene().val == 1) {
			candyApple.animate(new long[] { 1 }, new int[] { 1 });
		} else if (activity.getMixingScene().val == 2) {
			candyApple.animate(new long[] { 1 }, new int[] { 2 });
		} else if (activity.getMixingScene().val == 3) {
			candyApple.animate(new long[] { 1 }, new int[] { 3 });
		} else if (activity.getMixingScene().val == 4) {
			candyApple.animate(new long[] { 1 }, new int[] { 4 });
		}
		attachChild(candyApple);
	}

	private void icing() {
		// Only one icing sprite exists: it is made hidden here, and animateIcing just shows it and
		// changes its frame, unlike candies and sprinkles, which get new sprites.
		icings = activity.getAnimatedSprite(40, 32, 25, 25, icingregion);
		icings.animate(new long[] { 1 }, new int[] { 0 });
		attachChild(icings);
		performActionOnSprite(icings, "icings");
		registerTouchArea(icings);
		decorations.add(icings);
		icings.setVisible(false);
	}

	/**
	 * Each call creates a new sprite, so several sprinkles can be placed; the field keeps only the
	 * last one while decorations keeps them all.
	 */
	public void animatesprinkle(int id) {
		sprinkle = activity.getAnimatedSprite(55, 42, 15, 15, sprinkleregion);
		attachChild(sprinkle);
		performActionOnSprite(sprinkle, "sprinkle");
		registerTouchArea(sprinkle);
		decorations.add(sprinkle);
		// id is used directly as the frame index in the sprinkle region.
		sprinkle.animate(new long[] { 1 }, new int[] { id });
		shownext();
	}

	/**
	 * Changes only the plate's frame and does not reveal next, unlike the decoration methods.
	 */
	public void animateplate(int id) {
		plate.animate(new long[] { 1 }, new int[] { id });
	}

	public void animatecandy(int id) {

		// Each call adds a new candy sprite that can be dragged separately.
		candy = activity.getAnimatedSprite(35, 50, 13, 13, candyregion);
		attachChild(candy);
		performActionOnSprite(candy, "candy");
		registerTouchArea(candy);
		decorations.add(candy);
		candy.animate(new long[] { 1 }, new int[] { id });
		shownext();
	}

	public void animatefruit(int id) {
		fruitinplate = activity.getAnimatedSprite(37, 45, 17, 17, fruitregion);
		attachChild(fruitinplate);
		fruitinplate.animate(new long[] { 1 }, new int[] { id });
		performActionOnSprite(fruitinplate, "fruitinplate");
		registerTouchArea(fruitinplate);
		decorations.add(fruitinplate);
		shownext();
	}

	public void animateIcing(int id) {
		icings.setVisible(true);
		icings.animate(new long[] { 1 }, new int[] { id });
		shownext();
	}

	private void next() {
		// next is not a touch area until shownext registers it, and it stays at scale 0 until
		// then, so it cannot be tapped before the first decoration.
		next = activity.getAnimatedSprite(80, 50, 15, 10, btnregion);
		next.animate(new long[] { 1 }, new int[] { 8 });
		attachChild(next);
		performActionOnSprite(next, "next");
		next.setScale(0);
	}

	public void shownext() {
		next.setScale(1);
		// Pulses between scale 1.0 and 1.2, 1.1 seconds each way, and repeats until the next
		// branch clears the modifiers.
		next.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(1.1f, 1.0f, 1.2f),
						new ScaleModifier(1.1f, 1.2f, 1.0f))));
		registerTouchArea(next);

	}

	private void lastButtons() {

		// Attached to the HUD rather than the scene, so these buttons stay fixed on screen and are
		// still there when the scene is switched.
		eatbtn = activity.getAnimatedSprite(10, 30, 80, 10, btnregion);
		eatbtn.animate(new long[] { 1 }, new int[] { 15 });
		activity.getHud().attachChild(eatbtn);
		performActionOnSprite(eatbtn, "eatbtn");
		registerTouchArea(eatbtn);
		eatbtn.setScale(0);

		sharebtn = activity.getAnimatedSprite(80, 10, 15, 10, btnregion);
		sharebtn.animate(new long[] { 1 }, new int[] { 9 });
		activity.getHud().attachChild(sharebtn);
		performActionOnSprite(sharebtn, "sharebtn");
		registerTouchArea(sharebtn);
		sharebtn.setScale(0);

		homebtn = activity.getAnimatedSprite(60, 10, 15, 10, btnregion);
		homebtn.animate(new long[] { 1 }, new int[] { 7 });
		activity.getHud().attachChild(homebtn);
		performActionOnSprite(homebtn, "homebtn");
		registerTouchArea(homebtn);
		homebtn.setScale(0);
	}

	private void background() {
		background = activity.getAnimatedSprite(0, 0, 100, 100, bgreg);
		background.animate(new long[] { 1 }, new int[] { 0 });
		attachChild(background);
	}

	public void animatebg(int id) {
		background.animate(new long[] { 1 }, new int[] { id });
	}

	/**
	 * The distinguish string is the tag that identifyClickButton and moveParticularSprite match
	 * on. A sprite that already has a parent (HUD, dialog) keeps it and is not attached a second
	 * time.
	 */
	private void performActionOnSprite(GameAnimatedSprite sprite,
			String distinguish) {
		sprite.updateCurrentObject(distinguish);
		sprite.setClickHander(this);
		if (!sprite.hasParent())
			attachChild(sprite);
	}

	// converts a percentage of the screen width ("w") or height into pixels
	private float getSize(String dimension, float size) {
		float x;
		if (dimension.equals("w")) {
			x = (size / 100) * screenWidth;
		} else {
			x = (size / 100) * screenHeight;
		}
		return x;
	}

	// ===================================================================================
	// Capture and Share
	// ===================================================================================

	private void captureImage(final String action) {
		// The file name is fixed, so each capture overwrites the last one. sharePic and
		// setImageToImageView rebuild this same path from external storage.
		String path = directory.getAbsolutePath() + "/Apple Candies Maker.png";
		ScreenCapture firstSnapShot = new ScreenCapture();
		// ScreenCapture does its work while it is drawn, so it has to be in the scene's tree
		// before capture is called.
		DecorationScene.this.attachChild(firstSnapShot);
		// In the "eatPic" branch the decorations and candy apple are hidden only after the file is
		// written, so the saved picture still contains them while the scene behind the image view
		// is left empty.
		ScreenCapture.IScreenCaptureCallback firstIScreenCaptureCallback = new ScreenCapture.IScreenCaptureCallback() {

			@Override
			public void onScreenCaptured(final String pFilePath) {
				if (action.equals("eatPic")) {
					activity.toastOnUIThread("Now Start Eats");
					for (int i = 0; i < decorations.size(); i++) {
						decorations.get(i).setVisible(false);
					}
					if (fruitinplate != null) {
						fruitinplate.setVisible(false);
					}
					for (int i = 0; i < decorations.size(); i++) {
						decorations.get(i).setVisible(false);
					}
					candyApple.setVisible(false);
					setImageToImageView();
				} else {

					// For save and share, the HUD buttons are set back to scale 1 only once the
					// file is written.
					sharebtn.setScale(1);
					eatbtn.setScale(1);
					if (capturebtn != null) {
						capturebtn.setScale(1);
					}
					homebtn.setScale(1);
					if (action.equals("share")) {
						sharePic();
					} else {
						activity.toastOnUIThread("Picture is saved in directory Sample Kitchen Studio Directory.");
					}
				}
			}

			@Override
			public void onScreenCaptureFailed(final String pFilePath,
					final Exception pException) {
				activity.toastOnUIThread("Capture fail");
			}
		};
		// Captures the whole screen from (0, 0), at the pixel size getSize gives for 100 percent
		// of each dimension.
		firstSnapShot.capture(0, 0, (int) getSize("w", 100),
				(int) getSize("h", 100), path, firstIScreenCaptureCallback);
	}

	/**
	 * mkdir creates only the last directory level, and its return value is not checked.
	 */
	private void makeDirectory() {
		directory = new File(Environment.getExternalStorageDirectory()
				+ "/Sample Kitchen Studio");

		if (!directory.exists()) {
			directory.mkdir();
		}
	}

	/**
	 * Sends the saved PNG through an ACTION_SEND intent with a file URI and type image/png, shown
	 * in a system chooser.
	 */
	private void sharePic() {
		activity.runOnUpdateThread(new Runnable() {
			public void run() {
				File picture = new File(Environment
						.getExternalStorageDirectory()
						+ "/Sample Kitchen Studio/Apple Candies Maker.png");
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_STREAM,
						Uri.fromFile(picture));
				sendIntent.setType("image/png");
				activity.startActivity(Intent.createChooser(sendIntent,
						"Picture Share"));
			}
		});
	}

	// ===================================================================================
	// Eat
	// ===================================================================================
	private void setImageToImageView() {
		// Moves to the UI thread, creates a Handler there and posts the work 10 milliseconds
		// later. That work shows the view, decodes the PNG into image, displays it and sends its
		// touches to onTouch.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Handler handler = new Handler();
				Runnable run = new Runnable() {
					public void run() {
						setVisibleInvisibleToImageView(View.VISIBLE);
						image = BitmapFactory.decodeFile(Environment
								.getExternalStorageDirectory()
								+ "/Sample Kitchen Studio/Apple Candies Maker.png");
						activity.getViewForEat().setImageBitmap(image);
						activity.getViewForEat().setOnTouchListener(
								DecorationScene.this);

					}
				};
				handler.postDelayed(run, 10);
			}
		});
	}

	/**
	 * Visibility of Android views has to be changed on the UI thread, so the change is posted
	 * there.
	 */
	private void setVisibleInvisibleToImageView(final int visibility) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				activity.getViewForEat().setVisibility(visibility);
			}
		});
	}

	@Override
	public void identifyClickButton(TouchEvent event, String buttonName) {
		// Dispatches on the tag given in performActionOnSprite. Tags that match none of the named
		// branches fall through to the button checks in the final else.
		if (buttonName.equals("closeButtons")) {
			transImgnew.setScale(0);
			dialog.clearEntityModifiers();
			dialog.setScale(0);
		} else if (buttonName.equals("transImgnew")) {

		} else if (buttonName.equals("yesButton")) {
			// Yes hides the dialog and empties the HUD on the update thread. It then clears this
			// scene, rebuilds the menu, switches to it and hides the eat view if there is one.
			transImgnew.setScale(0);
			dialog.clearEntityModifiers();
			dialog.setScale(0);
			activity.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					activity.getHud().detachChildren();
				}
			});
			SceneManager.getInstance().clearCurrentScene(
					SceneManager.getInstance().getCurrentScene());
			activity.getMenuScene().createScene();
			getSceneManager().setScene(activity.getMenuScene());

			if (activity.viewForEat != null) {
				activity.setVisibleInvisibleToImageView(View.INVISIBLE);
			}
		} else if (buttonName.equals("noButton")) {
			// No ends the whole process.
			System.exit(0);
		} else {
			if (buttonName.equals("next")) {

				// Stops the pulse, hides the Android lists on the UI thread, and unregisters the candy
				// apple and decorations so they can no longer be dragged.
				next.clearEntityModifiers();
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						activity.mListView.setVisibility(View.INVISIBLE);
						activity.mIconsView.setVisibility(View.INVISIBLE);
					}
				});
				next.setScale(0);
				eatbtn.setScale(1);
				homebtn.setScale(1);
				sharebtn.setScale(1);
				unregisterTouchArea(candyApple);
				for (int i = 0; i < decorations.size(); i++) {
					unregisterTouchArea(decorations.get(i));
				}
			}

			if (buttonName.equals("capturebtn")) {

				// The flag tells a later eat to reuse this file; the buttons are shown right away
				// and again in the capture callback.
				saveButtonClick = true;
				 captureImage("takepic");

				capturebtn.setScale(1);
				homebtn.setScale(1);
				sharebtn.setScale(1);
				eatbtn.setScale(1);

			} else if (buttonName.equals("sharebtn")) {
				// The share sheet opens from the capture callback, once the file exists.
				shareButtonClick = true;
				 captureImage("share");
			} else {
				if (buttonName.equals("homebtn")) {

					// Hides the HUD buttons before switching, since the HUD stays on screen over
					// the menu scene.
					homebtn.setScale(0);
					eatbtn.setScale(0);
					sharebtn.setScale(0);
					activity.getMenuScene().createScene();
					SceneManager.getInstance().setScene(activity.getMenuScene());
				}
				if (buttonName.equals("eatbtn")) {
					// Hides the ad and the HUD buttons first, so none of them show in an "eatPic"
					// capture.
					activity.invisibleAdmob();
					sharebtn.setScale(0);
					eatbtn.setScale(0);
					homebtn.setScale(0);
					// If a save or share already wrote the PNG, the sprites are hidden and that
					// file is shown. Otherwise, "eatPic" captures first and hides the sprites only
					// after the write.
					if (saveButtonClick || shareButtonClick) {
						for (int i = 0; i < decorations.size(); i++) {
							decorations.get(i).setVisible(false);
							if (candy != null) {
								candy.setVisible(false);
							}
							if (yogurt != null) {
								yogurt.setVisible(false);
							}
							setImageToImageView();
						}
					} else {
						captureImage("eatPic");
					}
				}
			}

		}
	}

	@Override
	public void stopDesireFunction(String name) {
	}

	@Override
	public void moveParticularSprite(TouchEvent event, GameSprite gameSprite,
			String currentObject) {
		if (currentObject.equals("arraylist")) {
			gameSprite.setPosition(gameSprite.getX() - gameSprite.getWidth()
					/ 2, gameSprite.getY() - gameSprite.getHeight() / 2);
			if (decorations.size() > 0) {
				registerTouchArea(fruitinplate);
			}
		}
	}

	@Override
	public void moveParticularSprite(TouchEvent event,
			GameAnimatedSprite sprite, String spriteName) {
		// Centers the sprite under the finger. Example: a 100-pixel-wide sprite touched at x 500
		// moves to x 450. Sprites with any other tag do not move here.
		if (spriteName.equals("btncontainer")) {
			sprite.setPosition(event.getX() - sprite.getWidth() / 2,
					event.getY() - sprite.getHeight() / 2);
		}
		if (spriteName.equals("fruitinplate")) {

			sprite.setPosition(event.getX() - sprite.getWidth() / 2,
					event.getY() - sprite.getHeight() / 2);
		}
		if (spriteName.equals("candy")) {
			sprite.setPosition(event.getX() - sprite.getWidth() / 2,
					event.getY() - sprite.getHeight() / 2);
		}
		if (spriteName.equals("sprinkle")) {
			sprite.setPosition(event.getX() - sprite.getWidth() / 2,
					event.getY() - sprite.getHeight() / 2);
		}
		if (spriteName.equals("icings")) {
			sprite.setPosition(event.getX() - sprite.getWidth() / 2,
					event.getY() - sprite.getHeight() / 2);
		}
	}

	/**
	 * Hides every decoration that overlaps the basket sprite.
	 */
	public void EraseElement() {
		for (int i = 0; i < decorations.size(); i++) {
			if (decorations.get(i).collidesWith(basket)) {
				decorations.get(i).setVisible(false);
			}
		}
	}

	// punches a transparent circle at (x, y) out of the bitmap ("bite" effect)
	public Bitmap getBittenBitmap(Bitmap bitmap, float x, float y) {
		// The new bitmap takes its size from image, not from the bitmap argument, and starts fully
		// transparent.
		Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		paint.setAntiAlias(false);
		// An opaque circle is drawn at the touch point, with a radius from the activity's getSize
		// of 4.16 percent of the width.
		canvas.drawCircle(x, y, activity.getSize("w", 4.16f), paint);
		// With SRC_OUT the source pixels are kept only where the destination is transparent, so
		// the picture shows everywhere except inside the circle.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		// Stored back into image, so the next bite cuts from the already bitten picture.
		image = result;
		return result;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN bites and plays sound 5. Returning true consumes the event, so the view
		// keeps receiving the rest of the gesture.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
				activity.getSound()[5].play();
				activity.getViewForEat().setImageBitmap(getBittenBitmap(image, event.getX(), event.getY()));
			}
		return true;
	}
	private SceneManager getSceneManager() {
		return SceneManager.getInstance();
	}
}
