/*
 * Builds and runs the dipping step, where the player drags the apple chosen earlier onto the bowl
 * of flavour chosen in the mixing scene, and then moves on to the decoration scene. createResource
 * must run before createScene, because it loads the texture regions that every sprite here is cut
 * from and stores the static instance. createScene resets the scene and then adds the background,
 * bowl, flavour, apple, arrow and a hidden quit dialog in that order, so later sprites draw over
 * earlier ones. Touches come back through the SpriteClickHandler callbacks, which pick a branch by
 * the string tag each sprite was given in performActionsOnSprite.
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

public class DipScene extends Scene implements SpriteClickHandler {
    private Game activity;
    /**
     * Set only in createResource, so getDipSceneInstance returns null until that has run.
     */
    private static DipScene instance;
    private GameAnimatedSprite bg;
    private GameAnimatedSprite apple,flavour,bowl;
    private GameAnimatedSprite nextarrow;
    /**
     * Static and reset to 0 by initilazeVariable each time the scene is built.
     */
    public static int selectedFlavour;
    private int selectedShake;
    public int count1,count2;

    private GameAnimatedSprite transImgnew,dialog,yesButton,noButton;
    private TiledTextureRegion dipScreenRegion,transImgRegionnew;
    private TiledTextureRegion dialogRegion;

    public static DipScene getDipSceneInstance(){
        return instance;
    }
    // ===========================================================
    // Create Resource
    // ===========================================================
    public void createResource() {
        instance = this;
        activity = Game.getGameInstance();
        transImgRegionnew  = activity.getTransparentResource();
        dialogRegion  = activity.getDialogResource();

        getResourceManager().getTiledRegion(32,28, "gfx/splash_screen/black_img.png", 1,1);
        // Frames 0 to 16 of this region are used below: 0 background, 1/3/5/7 flavours, 9/10 plain
        // apples, 11 to 14 dipped apples, 15 bowl, 16 arrow.
        this.dipScreenRegion = getResourceManager().getAnimatedRegion("gfx/cookingscene/", "dip.xml",new int[] {0},17);
    }

    private ResourcesManager getResourceManager(){
        return ResourcesManager.getInstance();
    }

    public TiledTextureRegion getDipResource() { return this.dipScreenRegion; }



    // ===========================================================
    // Create Scene
    // ===========================================================
    public void createScene() {
        // Runs first so that fields from an earlier visit are cleared before the sprites are
        // rebuilt.
        initilazeVariable();
        actionsOnScene();
        bg();
        bowl();
        apple();
        flavour();
        nextarrow();
        // Called after every sprite is attached and before the dialog, so the quit overlay is
        // still added last and so sits on top.
        activity.admobInterstial();
        dialog();
    }

    /**
     * Reveals the quit dialog built in dialog(): the overlay gets back its full scale and the
     * panel spins twice (720 degrees) while it grows from 0 to 1 over 0.4s. Old modifiers are
     * cleared first so that a second call restarts the animation rather than stacking a second
     * one.
     */
    public void appearDialog() {
        registerTouchArea(transImgnew);
        registerTouchArea(yesButton);
        registerTouchArea(noButton);

        transImgnew.setScale(1f);
        dialog.clearEntityModifiers();
        dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(.4f, 0f, 1f), new RotationModifier(.4f, 0f, 720f)));
    }

    private void dialog() {
        // The overlay uses the same 0,0,100,100 placement as the background. Because it is held at
        // scale 0, it and its attached dialog and buttons stay hidden until appearDialog.
        transImgnew = activity.getAnimatedSprite(0, 0, 100f, 100f, transImgRegionnew);
        performActionsOnSprite(transImgnew, "transImgnew");
        registerTouchArea(transImgnew);
        transImgnew.animate(new long[]{1}, new int[]{0});
        transImgnew.setScale(0f);

        dialog = activity.getAnimatedSprite(0f, 25f, 100f, 50f, dialogRegion);
        // The panel is a child of the overlay, and the buttons are children of the panel, so
        // scaling the overlay to 0 hides the whole group at once.
        transImgnew.attachChild(dialog);
        dialog.animate(new long[]{1}, new int[]{2});
        dialog.setScale(0f);

        yesButton = activity.getAnimatedSprite(13f, 27f, 35f, 11f, dialogRegion);
        dialog.attachChild(yesButton);
        performActionsOnSprite(yesButton, "yesButton");
        registerTouchArea(yesButton);
        yesButton.animate(new long[]{1}, new int[]{3});

        noButton = activity.getAnimatedSprite(53f, 27f, 35f, 11f, dialogRegion);
        dialog.attachChild(noButton);
        performActionsOnSprite(noButton, "noButton");
        registerTouchArea(noButton);
        noButton.animate(new long[]{1}, new int[]{0});
    }

    /**
     * Tags a sprite with the string that identifyClickButton and moveParticularSprite compare
     * against, and routes its touches to this scene. A sprite that already has a parent, such as
     * the buttons inside the dialog, is not attached again.
     */
    private void performActionsOnSprite(GameAnimatedSprite sprite, String distinguesh) {
        sprite.updateCurrentObject(distinguesh);
        sprite.setClickHandler(this);
        if (!sprite.hasParent())
            attachChild(sprite);
    }


    private void initilazeVariable() {
        this.selectedFlavour = 0;
        count1 = 0;
        count2 = 0;
    }

    // ===========================================================
    // Create Scene
    // ===========================================================

    private void actionsOnScene() {
        // Clears the state that the Scene already holds before the touch options are set again, so
        // the scene can be rebuilt on a later visit.
        reset();
        setCullingEnabled(true);
        // Touch areas are tested front to back, so when sprites overlap, the one drawn on top gets
        // the touch.
        setOnAreaTouchTraversalFrontToBack();
        setOnSceneTouchListenerBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }
    // ===========================================================
    // bg
    // ===========================================================

    private void bg() {
        this.bg = activity.getAnimatedSprite( 0,  0, 100, 100,  this.dipScreenRegion);
        attachChild(bg);
        this.bg.animate(new long[] {1}, new int[] { 0 });
    }

    private void apple() {
        // Attached after the bowl and flavour so the dragged apple draws above them.
        this.apple = activity.getAnimatedSprite(36.2f, 15.5f, 25,25,  this.dipScreenRegion);
        attachChild(apple);
        performActionsOnSprite(apple, "apple");
        registerTouchArea(apple);

        // Apple choice 1 shows frame 9 and choice 2 shows frame 10. Any other value leaves the
        // sprite's default frame.
        if (activity.getChooseScene().val == 1)
            apple.animate(new long[] {1}, new int[] { 9 });
        else if (activity.getChooseScene().val == 2)
            apple.animate(new long[] {1}, new int[] { 10 });
    }

    private void bowl() {
        this.bowl = activity.getAnimatedSprite(17,68,60,20, dipScreenRegion);
        bowl.animate(new long[] {1}, new int[] { 15 });
        attachChild(bowl);
    }

    private void flavour() {
        // The flavour strip is not a touch area; it serves only as the target for the apple's
        // collision test. If the mixing value is outside 1 to 4, its frame is left unchanged.
        this.flavour = activity.getAnimatedSprite(19.7f,68.8f, 54.2f,12.9f,this.dipScreenRegion);

        //show the flavour picked in the mixing scene
        if (activity.getMixingScene().val == 1)
            flavour.animate(new long[] {1}, new int[] { 1 });
        else if (activity.getMixingScene().val == 2)
            flavour.animate(new long[] {1}, new int[] { 3 });
        else if (activity.getMixingScene().val == 3)
            flavour.animate(new long[] {1}, new int[] { 5 });
        else if(activity.getMixingScene().val == 4)
            flavour.animate(new long[] {1}, new int[] { 7 });

        attachChild(flavour);
    }



    private void nextarrow() {
        // Starts at scale 0, so it is hidden until the apple first touches the flavour.
        this.nextarrow = activity.getAnimatedSprite(83,35,15,10,this.dipScreenRegion);
        nextarrow.animate(new long[] {1}, new int[] { 16 });
        attachChild(nextarrow);
        performActionsOnSprite(nextarrow, "nextarrow");
        registerTouchArea(nextarrow);
        nextarrow.setScale(0);
    }

    // ===========================================================
    // Identify Click Button
    // ===========================================================

    @Override
    public void identifyClickButton(TouchEvent touchEvent, String currentObject) {
        // A soundInfo of 1 turns click sounds off; any other value, including the default of 0,
        // plays sound 0 at volume 0.3 on every tagged tap.
        if (activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
            activity.getSound()[0].setVolume(0.3f);
            activity.getSound()[0].play();
        }

        if (currentObject.equals("newTransImg")) {
        } else if (currentObject.equals("yesButton")) {
            System.exit(0);
        } else if (currentObject.equals("noButton")) {
            transImgnew.setScale(0f);
            dialog.clearEntityModifiers();
            dialog.setScale(0f);
        } else if(currentObject.equals("nextarrow")){
            nextarrow.clearEntityModifiers();
            // The current scene is cleared before the decoration scene is built and set, so both
            // scenes are never populated at the same time.
            SceneManager.getInstance().clearCurrentScene(this);
            activity.getDecorationScene().createScene();
            SceneManager.getInstance().setScene(activity.getDecorationScene());
        }
    }

    /**
     * Nothing in this class assigns selectedShake, so the value stays at the int default of 0.
     */
    public int getSelectedShake() {
        return selectedShake;
    }

    @Override
    public void stopDesireFunction(String currentObject) {

    }

    @Override
    public void moveParticularSprite(TouchEvent touchEvent, GameSprite gameSprite, String currentObject) {

    }

    @Override
    public void moveParticularSprite(TouchEvent touchEvent, GameAnimatedSprite pGameAnimatedSprite, String currentObject) {
        if (currentObject.equals("apple")) {
            // Centres the apple on the finger. For example, with a width of 25 and a touch at x
            // 50, the apple's x becomes 37.5.
            apple.setPosition(touchEvent.getX() - apple.getWidth() / 2, touchEvent.getY() - apple.getHeight() / 2);

            if(apple.collidesWith(flavour))
            {
                // Matches the flavour frames in flavour(): mixing value 1 to 4 picks dipped apple
                // frame 11 to 14. Any other value keeps the current frame, but the arrow is still
                // shown.
                if (activity.getMixingScene().val == 1)
                    apple.animate(new long[] {1}, new int[] { 11 });
                else if (activity.getMixingScene().val == 2)
                    apple.animate(new long[] {1}, new int[] { 12 });
                else if (activity.getMixingScene().val == 3)
                    apple.animate(new long[] {1}, new int[] { 13 });
                else if (activity.getMixingScene().val == 4)
                    apple.animate(new long[] {1}, new int[] { 14 });

                nextarrow.setScale(1);
                // Pulses the arrow between scale 1.0 and 1.2, taking 2.2s per cycle, with no end.
                // Cleared first, as every move over the flavour runs this again.
                nextarrow.clearEntityModifiers();
                nextarrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.1f, 1.0f, 1.2f), new ScaleModifier(1.1f, 1.2f, 1.0f))));
            }
        }
    }

}
