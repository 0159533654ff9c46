/*
 * Runs the title screen: a start button that pulses, a settings panel for music and click sounds,
 * a link to the store and a hidden quit dialog. createResource must run first to load the two menu
 * texture regions and the shared dialog regions; createScene then builds the sprites, and each
 * taggable sprite routes its taps to identifyClickButton. Click sounds are governed by the
 * soundInfo preference, which the settings panel writes and this scene reads on every tap.
 * Pressing start waits briefly and then builds and shows the mixing scene.
 */
package com.tormetia.apple.candies.maker.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.tormetia.apple.candies.maker.Game;
import com.tormetia.apple.candies.maker.interfaces.SpriteClickHandler;
import com.tormetia.apple.candies.maker.manager.ResourcesManager;
import com.tormetia.apple.candies.maker.manager.SceneManager;
import com.tormetia.apple.candies.maker.spritetouch.GameAnimatedSprite;
import com.tormetia.apple.candies.maker.spritetouch.GameSprite;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class MenuScene extends Scene implements SpriteClickHandler {
    private Game activity;
    /**
     * Assigned in createResource; getMenuSceneInstance returns null before that.
     */
    private static MenuScene instance;
    private GameAnimatedSprite menuBg, startButton;
    private GameAnimatedSprite settingdialog, musicbtn, soundbtn, closebtn, settingbtn, morebtn;
    private GameAnimatedSprite dialog, transImgnew, yesButton, noButton,soundButton;
    private TiledTextureRegion menuScreenRegion,menuScreenRegion1;
    private TiledTextureRegion dialogRegion;

    private TiledTextureRegion transImgRegionnew;


    public static MenuScene getMenuSceneInstance() {
        return instance;
    }


    // ===========================================================
    // Create Resource
    // ===========================================================
    public void createResource() {
        instance = this;
        activity = Game.getGameInstance();
        this.transImgRegionnew  = activity.getTransparentResource();
        this.dialogRegion  = activity.getDialogResource();

        this.menuScreenRegion = getResourceManager().getAnimatedRegion("gfx/menu_screen/", "menuScene_tp.xml",new int[] { 0}, 8);
        // A second sheet, from which only the more button's frame 2 is taken.
        this.menuScreenRegion1 = getResourceManager().getAnimatedRegion("gfx/cookingscene/", "menuscene.xml",new int[] { 0}, 8);
    }

    private ResourcesManager getResourceManager(){
        return ResourcesManager.getInstance();
    }

    public TiledTextureRegion getMenuResource() { return this.menuScreenRegion; }



    // ===========================================================
    // Create Scene
    // ===========================================================
    public void createScene() {
        // The order sets the draw order: background first, then the buttons and settings panel,
        // then the quit dialog on top.
        actionsOnScene();
        menuBg();
        startButton();
        dialog();
    }

    private void actionsOnScene() {
        reset();
        setCullingEnabled(true);
        setOnAreaTouchTraversalFrontToBack();
        setOnSceneTouchListenerBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    /**
     * Same reveal as the dip scene's dialog: the overlay returns to full scale and the panel grows
     * from 0 to 1 while turning 720 degrees over 0.4s. Clearing first means a repeat call restarts
     * the animation rather than stacking a second one.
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
        transImgnew = activity.getAnimatedSprite(0, 0, 100f, 100f, transImgRegionnew);
        performActionsOnSprite(transImgnew, "transImgnew");
        registerTouchArea(transImgnew);
        transImgnew.animate(new long[]{1}, new int[]{0});
        transImgnew.setScale(0f);

        dialog = activity.getAnimatedSprite(0f, 25f, 100f, 50f, dialogRegion);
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
     * Waits time seconds and then loops forever. ScaleModifier takes duration, from X, to X, from
     * Y, to Y and ease, so the first half takes X from 1.1 to 1.0 while Y grows from 1.0 to 1.1,
     * and the second half swaps them back: a squash and stretch with a bounce ease, 2.8s per
     * cycle.
     */
    private void animateSprite(GameAnimatedSprite icon, float time) {
        icon.registerEntityModifier(
                new SequenceEntityModifier(
                        new DelayModifier(time),
                        new LoopEntityModifier(
                        new SequenceEntityModifier(
                                new ScaleModifier(1.4f,1.1f,1.f,1.f,1.1f, EaseBounceOut.getInstance()),
                                new ScaleModifier(1.4f,1f,1.1f,1.1f,1.f, EaseBounceOut.getInstance())
                        ))));

    }

    /**
     * Sets the tag that identifyClickButton matches on. The settings panel's buttons already have
     * the panel as parent, so they are not moved to the scene.
     */
    private void performActionsOnSprite(GameAnimatedSprite sprite, String distinguesh) {
        sprite.updateCurrentObject(distinguesh);
        sprite.setClickHandler(this);
        if (!sprite.hasParent())
            attachChild(sprite);
    }
    // ===========================================================
    // startbutton
    // ===========================================================

    private void startButton() {
        // performActionsOnSprite attaches the start button, because it has no parent yet.
        startButton = activity.getAnimatedSprite(28, 38,40,22,this.menuScreenRegion);
        startButton.animate(new long[] {1}, new int[] { 3 });
        performActionsOnSprite(startButton, "startButton");
        registerTouchArea(startButton);
        // Kept at scale 0 until the delayed loop's first modifier sets its scale, so it appears
        // only after 1.5s.
        startButton.setScale(0);
        animateSprite(startButton, 1.5f);

        settingbtn = activity.getAnimatedSprite(81,3,14,9.2f,this.menuScreenRegion);
        attachChild(settingbtn);
        settingbtn.animate(new long[] {1}, new int[] { 4 });
        performActionsOnSprite(settingbtn, "settingbtn");
        registerTouchArea(settingbtn);

        morebtn = activity.getAnimatedSprite(64,3,14,9.2f,this.menuScreenRegion1);
        attachChild(morebtn);
        morebtn.animate(new long[] {1}, new int[] { 2 });
        performActionsOnSprite(morebtn, "morebtn");
        registerTouchArea(morebtn);

        // The panel is attached but not tagged, and it is hidden by scale 0 at the end of this
        // method. Its close, music and sound buttons only become touch areas when settingbtn is
        // tapped.
        settingdialog = activity.getAnimatedSprite(15,30,70,32,this.menuScreenRegion);
        attachChild(settingdialog);
        settingdialog.animate(new long[] {1}, new int[] { 5 });

        closebtn = activity.getAnimatedSprite(52.6f,2.5f,7,5.5f,this.menuScreenRegion);
        settingdialog.attachChild(closebtn);
        closebtn.animate(new long[] {1}, new int[] { 1 });

        musicbtn = activity.getAnimatedSprite(31,10.5f,25,5,this.menuScreenRegion);
        settingdialog.attachChild(musicbtn);
        musicbtn.animate(new long[] {1}, new int[] { 7 });

        soundbtn = activity.getAnimatedSprite(31,16.5f,25,5,this.menuScreenRegion);
        settingdialog.attachChild(soundbtn);
        // Starts the sound toggle in the same state as the preference: frame 6 when soundInfo is 1
        // (click sounds off), frame 7 otherwise.
        soundbtn.animate(new long[] {1}, new int[] { activity.getSharedPreferences().getInt("soundInfo", 0) == 1 ? 6 : 7 });
        settingdialog.setScale(0);
    }


    // ===========================================================
    //  MenuBg
    // ===========================================================

    private void menuBg() {
        this.menuBg = activity.getAnimatedSprite( 0,  0, 100, 100,  this.menuScreenRegion);
        attachChild(menuBg);
        this.menuBg.animate(new long[] {1}, new int[] { 0 });
    }


    // ===========================================================
    // Identify Click Button
    // ===========================================================

    @Override
    public void identifyClickButton(TouchEvent touchEvent, String currentObject) {
        // Reads the preference on every tap, so a soundbtn change takes effect on the next click;
        // a value of 1 skips the click sound, which plays at volume 0.2.
        if (activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
            activity.getSound()[0].setVolume(0.2f);
            activity.getSound()[0].play();
        }

       if (currentObject.equals("transImg")) {
        } else if (currentObject.equals("yesButton")) {
            System.exit(0);
        } else if (currentObject.equals("noButton")) {
            transImgnew.setScale(0f);
            dialog.clearEntityModifiers();
            dialog.setScale(0f);
        } else if (currentObject.equals("soundButton")) {
            if (soundButton.getCurrentTileIndex() == 2) {
                soundButton.animate(new long[]{1}, new int[]{4});
                activity.getEditor().putInt("soundInfo", 1);
                activity.getMusic()[0].pause();
            } else {
                soundButton.animate(new long[]{1}, new int[]{2});
                activity.getEditor().putInt("soundInfo", 2);
                activity.getMusic()[0].play();
            }
            activity.getEditor().commit();

      }
        else if (currentObject.equals("startButton")) {
            // The scene switch is deferred through moveToNextScreen rather than made at once.
            startButton.animate(new long[] {1}, new int[] { 3 });
            moveToNextScreen();
        }

       else if (currentObject.equals("settingbtn")) {
           settingdialog.setScale(1f);
           startButton.clearEntityModifiers();
           startButton.setScale(0f);

           performActionsOnSprite(musicbtn, "musicbtn");
           registerTouchArea(musicbtn);

           performActionsOnSprite(soundbtn, "soundbtn");
           registerTouchArea(soundbtn);

           performActionsOnSprite(closebtn, "closebtn");
           registerTouchArea(closebtn);
        }

        // These later checks are separate if statements rather than part of the chain above, but
        // each tag string matches at most one of them.
        if (currentObject.equals("closebtn")) {
            settingdialog.setScale(0f);
            // Brings the start button back with a new loop between 1.0 and 1.2, 2s each way, in
            // place of the bounce loop set up in startButton.
            startButton.setScale(1f);
            startButton.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(2.0f, 1.0f, 1.2f), new ScaleModifier(2.0f, 1.2f, 1.0f))));
        }

        if (currentObject.equals("musicbtn")) {
            if (musicbtn.getCurrentTileIndex() == 7) {
                musicbtn.animate(new long[] {1}, new int[] { 6 });
                activity.getMusic()[0].pause();
            }
            if (musicbtn.getCurrentTileIndex() == 6) {
                musicbtn.animate(new long[] {1}, new int[] { 7 });
                activity.getMusic()[0].play();
            }
        }

        if (currentObject.equals("soundbtn")) {
            if (soundbtn.getCurrentTileIndex() == 7) {
                soundbtn.animate(new long[] {1}, new int[] { 6 });
                // soundInfo 1 is the value that mutes click sounds in the check at the top of this
                // method; 2 lets them play.
                activity.getEditor().putInt("soundInfo", 1);
            }
            if ( soundbtn.getCurrentTileIndex() == 6) {
                soundbtn.animate(new long[] {1}, new int[] { 7 });
                activity.getEditor().putInt("soundInfo", 2);
            }
            // The editor changes are written to the stored preferences only by this commit.
            activity.getEditor().commit();
        }

        if(currentObject.equals("morebtn")){
            try {
                // Tries the store app's market URI first; if no activity can handle it, the same
                // developer page is opened as a web address.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=Example+Studio")));
            } catch (ActivityNotFoundException anfe) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
            }
        }
    }

    //move to the mixing screen after a short delay
    private void moveToNextScreen() {
        // The delay runs as a modifier on the scene itself, so the switch happens after 0.2s of
        // scene updates rather than during the touch callback; only the finish callback does any
        // work.
        this.registerEntityModifier(new DelayModifier(.2f, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> iModifier, IEntity iEntity) {

            }

            @Override
            public void onModifierFinished(IModifier<IEntity> iModifier, IEntity iEntity) {
                // The mixing scene is built before it is set, so it is fully populated when it
                // becomes current.
                activity.getMixingScene().createScene();
                getSceneManager().setScene(activity.getMixingScene());
            }
        }));
    }

    private SceneManager getSceneManager(){
        return SceneManager.getInstance();
    }

    @Override
    public void stopDesireFunction(String currentObject) {

    }


    @Override
    public void moveParticularSprite(TouchEvent touchEvent, GameSprite gameSprite, String currentObject) {

    }

    @Override
    public void moveParticularSprite(TouchEvent touchEvent, GameAnimatedSprite gameAnimatedSprite, String currentObject) {
        if (!currentObject.equals("rightArrow")) {
            if (currentObject.equals("leftArrow")) {


            }
        }
    }
}
