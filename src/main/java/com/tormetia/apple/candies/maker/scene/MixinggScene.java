/*
 * Runs the candy-mixing step: the player taps one of four apples, drags the candy, jug and spoon
 * onto the plate, stirs with a wooden spoon, then taps an arrow to go on to the boiling scene.
 * createResource must run before createScene, because it stores the activity and the texture
 * regions that the sprite builders read. createScene attaches the sprites in draw order, most of
 * them hidden at scale 0, and later steps reveal them by setting scale 1. Each sprite is tagged
 * with a name and given this scene as its click handler, and identifyClickButton and
 * moveParticularSprite branch on that name. The chosen apple is kept in val, which picks the frame
 * shown at each later stage, while touch areas are added and removed as steps finish.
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
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class MixinggScene extends Scene implements SpriteClickHandler {
    /**
     * Set in createResource, so getMixingSceneInstance returns null until that has run.
     */
    private static MixinggScene instance;
    private Game activity;
    private TiledTextureRegion newTransImgRegion, mixtureScreenRegion, dialogRegion;

    /**
     * Apart from the dialog group, which uses newTransImgRegion and dialogRegion, these sprites
     * are cut from mixtureScreenRegion. Each animate call with a one-entry frame array pins a
     * sprite to a single fixed frame.
     */
    private GameAnimatedSprite newTransImg, dialog, yesButton, noButton, arrow, bg, plate, apple1, apple2, apple3, apple4, jug1, spoon1, candy1, candy, flavour, flavour2, jug, woodspoon, spoon;
    public GameAnimatedSprite lid3, lid4;

    public static MixinggScene getMixingSceneInstance() {
        return instance;
    }

    /**
     * 0 until an apple is tapped, then 1 to 4 for apple1 to apple4. With 0, dropping the candy
     * reveals no candy1, and flavour and flavour2 appear on whatever frame they already have.
     */
    public int val;
    /**
     * Each flag is set as soon as its stirring timer is scheduled, so further move events during
     * the same drag schedule nothing more. Only initilazeVariable clears them.
     */
    private boolean stirringCandy, stirringFlavour;

    /**
     * Publishes the instance and loads the regions that createScene's builders read, so it must
     * run first.
     */
    public void createResource() {
        instance = this;
        activity = Game.getGameInstance();
        newTransImgRegion = activity.getTransparentResource();
        dialogRegion = activity.getDialogResource();
        getResourceManager().getTiledRegion(32, 28, "gfx/splash_screen/black_img.png", 1, 1);
        mixtureScreenRegion = getResourceManager().getAnimatedRegion("gfx/Mixingscene/", "mixingscene.xml", new int[]{0}, 40);
    }

    private ResourcesManager getResourceManager() {
        return ResourcesManager.getInstance();
    }

    public TiledTextureRegion getMixtureResource() {
        return mixtureScreenRegion;
    }

    /**
     * Builders run in attach order, so bg is drawn behind everything and the dialog overlay,
     * attached last, covers the rest. With front-to-back touch traversal, later-attached sprites
     * also receive touches first.
     */
    public void createScene() {
        initilazeVariable();
        actionsOnScene();

        bg();
        apple1();
        apple2();
        apple3();
        apple4();
        plate();
        spoon();
        jug();
        candy();
        jug1();
        spoon1();
        candy1();
        flavour();
        flavour2();
        woodspoon();

        arrow();
        activity.admobInterstial();

        dialog();
    }

    /**
     * Reopens the group built by dialog(): setting the overlay to scale 1 makes its children
     * drawable again, and the dialog grows from 0 to full size while turning two full rounds in
     * 0.4 seconds. Clearing first keeps a half-finished spin from running alongside the new one.
     */
    public void appearDialog() {
        registerTouchArea(newTransImg);
        registerTouchArea(yesButton);
        registerTouchArea(noButton);
        newTransImg.setScale(1.0F);
        dialog.clearEntityModifiers();
        dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4F, 0.0F, 1.0F), new RotationModifier(0.4F, 0.0F, 720.0F)));
    }

    private void dialog() {
        // The overlay is attached directly, so performActionsOnSprite finds a parent and only tags
        // it. Because the dialog and buttons are its descendants, starting it at scale 0 hides the
        // whole group.
        newTransImg = activity.getAnimatedSprite(0.0F, 0.0F, 100.0F, 100.0F, newTransImgRegion);
        attachChild(newTransImg);
        performActionsOnSprite(newTransImg, "newTransImg");
        registerTouchArea(newTransImg);
        newTransImg.animate(new long[]{1L}, new int[]{0});
        newTransImg.setScale(0.0F);
        dialog = activity.getAnimatedSprite(0.0F, 25.0F, 100.0F, 50.0F, dialogRegion);
        // The dialog is a child of the overlay and the buttons are children of the dialog, so
        // their coordinates are relative to their parent.
        newTransImg.attachChild(dialog);
        dialog.animate(new long[]{1L}, new int[]{2});
        dialog.setScale(0.0F);
        yesButton = activity.getAnimatedSprite(13.0F, 27.0F, 35.0F, 11.0F, dialogRegion);
        dialog.attachChild(yesButton);
        performActionsOnSprite(yesButton, "yesButton");
        registerTouchArea(yesButton);
        yesButton.animate(new long[]{1L}, new int[]{3});
        noButton = activity.getAnimatedSprite(53.0F, 27.0F, 35.0F, 11.0F, dialogRegion);
        dialog.attachChild(noButton);
        performActionsOnSprite(noButton, "noButton");
        registerTouchArea(noButton);
        noButton.animate(new long[]{1L}, new int[]{0});
    }

    /**
     * Tags the sprite with the name that identifyClickButton and moveParticularSprite compare
     * against, and makes this scene its click handler. The parent check leaves sprites that are
     * already attached, such as the buttons under the dialog, where they are. It also attaches
     * arrow, whose builder never attaches it.
     */
    private void performActionsOnSprite(GameAnimatedSprite sprite, String distinguesh) {
        sprite.updateCurrentObject(distinguesh);
        sprite.setClickHandler(this);
        if (!sprite.hasParent()) {
            attachChild(sprite);
        }
    }

    /**
     * Resets the per-round state, so a rebuilt scene starts with no apple chosen and both stirring
     * stages available again.
     */
    private void initilazeVariable() {
        val = 0;
        stirringCandy = false;
        stirringFlavour = false;
    }

    private void actionsOnScene() {
        reset();
        setCullingEnabled(true);
        // Touches go to the topmost sprite first, which is the one attached last.
        setOnAreaTouchTraversalFrontToBack();
        setOnSceneTouchListenerBindingOnActionDownEnabled(true);
        // Binding on action down keeps later move events going to the touched sprite after the
        // finger leaves its bounds. The drag handlers need this, because they reposition the
        // sprite under the finger on each move.
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    private void bg() {
        bg = activity.getAnimatedSprite(0.0F, 0.0F, 100.0F, 100.0F, mixtureScreenRegion);
        attachChild(bg);
        bg.animate(new long[]{1L}, new int[]{20});
    }

    /**
     * The four apples sit in a row along the top, about 23 units apart, showing frames 31 to 34.
     */
    private void apple1() {
        apple1 = activity.getAnimatedSprite(5.1F, 2.0F, 20.0F, 12.0F, mixtureScreenRegion);
        attachChild(apple1);
        apple1.animate(new long[]{1L}, new int[]{31});
        performActionsOnSprite(apple1, "apple1");
        registerTouchArea(apple1);
    }

    private void apple2() {
        apple2 = activity.getAnimatedSprite(28.1F, 2.0F, 20.0F, 12.0F, mixtureScreenRegion);
        attachChild(apple2);
        apple2.animate(new long[]{1L}, new int[]{32});
        performActionsOnSprite(apple2, "apple2");
        registerTouchArea(apple2);
    }

    private void apple3() {
        apple3 = activity.getAnimatedSprite(50.1F, 2.0F, 20.0F, 12.0F, mixtureScreenRegion);
        attachChild(apple3);
        apple3.animate(new long[]{1L}, new int[]{33});
        performActionsOnSprite(apple3, "apple3");
        registerTouchArea(apple3);
    }

    private void apple4() {
        apple4 = activity.getAnimatedSprite(72.1F, 2.0F, 20.0F, 12.0F, mixtureScreenRegion);
        attachChild(apple4);
        apple4.animate(new long[]{1L}, new int[]{34});
        performActionsOnSprite(apple4, "apple4");
        registerTouchArea(apple4);
    }

    private void plate() {
        // The plate is the drop target that the candy, jug and spoon drag checks test against.
        plate = activity.getAnimatedSprite(9.5F, 41.5F, 81.0F, 49.0F, mixtureScreenRegion);
        attachChild(plate);
        plate.animate(new long[]{1L}, new int[]{30});
        performActionsOnSprite(plate, "plate");
        registerTouchArea(plate);
    }

    private void spoon() {
        // spoon, jug and candy start at scale 0 and appear when an apple is tapped. spoon and jug
        // become touchable only when the item before them lands on the plate.
        spoon = activity.getAnimatedSprite(63.1F, 22.0F, 20.0F, 15.0F, mixtureScreenRegion);
        attachChild(spoon);
        spoon.animate(new long[]{1L}, new int[]{36});
        performActionsOnSprite(spoon, "spoon");
        spoon.setScale(0.0F);
    }

    private void jug() {
        jug = activity.getAnimatedSprite(40.1F, 24.0F, 18.0F, 12.0F, mixtureScreenRegion);
        attachChild(jug);
        jug.animate(new long[]{1L}, new int[]{29});
        performActionsOnSprite(jug, "jug");
        jug.setScale(0.0F);
    }

    private void candy() {
        candy = activity.getAnimatedSprite(17.1F, 23.0F, 16.0F, 13.0F, mixtureScreenRegion);
        attachChild(candy);
        candy.animate(new long[]{1L}, new int[]{21});
        performActionsOnSprite(candy, "candy");
        // Unlike jug and spoon, candy is registered as a touch area from the start, while still at
        // scale 0.
        registerTouchArea(candy);
        candy.setScale(0.0F);
    }

    private void candy1() {
        // candy1 gets no frame here; its frame is chosen from val when the candy is dropped on the
        // plate.
        candy1 = activity.getAnimatedSprite(24.1F, 47.0F, 30.0F, 20.0F, mixtureScreenRegion);
        attachChild(candy1);
        performActionsOnSprite(candy1, "candy1");
        registerTouchArea(candy1);
        candy1.setScale(0.0F);
    }

    private void jug1() {
        jug1 = activity.getAnimatedSprite(22.1F, 46.0F, 60.0F, 40.0F, mixtureScreenRegion);
        attachChild(jug1);
        jug1.animate(new long[]{1L}, new int[]{38});
        performActionsOnSprite(jug1, "jug1");
        registerTouchArea(jug1);
        jug1.setScale(0.0F);
    }

    private void spoon1() {
        spoon1 = activity.getAnimatedSprite(47.1F, 48.0F, 35.0F, 35.0F, mixtureScreenRegion);
        attachChild(spoon1);
        spoon1.animate(new long[]{1L}, new int[]{39});
        performActionsOnSprite(spoon1, "spoon1");
        registerTouchArea(spoon1);
        spoon1.setScale(0.0F);
    }

    private void woodspoon() {
        woodspoon = activity.getAnimatedSprite(55.1F, 55.0F, 36.0F, 33.0F, mixtureScreenRegion);
        attachChild(woodspoon);
        woodspoon.animate(new long[]{1L}, new int[]{37});
        performActionsOnSprite(woodspoon, "woodspoon");
        registerTouchArea(woodspoon);
        woodspoon.setScale(0.0F);
    }

    private void flavour() {
        // flavour and flavour2 share the same position and size. flavour2 takes the place of
        // flavour once the second stirring stage ends.
        flavour = activity.getAnimatedSprite(17.0F, 43.3F, 68.0F, 45.0F, mixtureScreenRegion);
        attachChild(flavour);
        performActionsOnSprite(flavour, "flavour");
        registerTouchArea(flavour);
        flavour.setScale(0.0F);
    }

    private void flavour2() {
        flavour2 = activity.getAnimatedSprite(17.0F, 43.3F, 68.0F, 45.0F, mixtureScreenRegion);
        attachChild(flavour2);
        performActionsOnSprite(flavour2, "flavour2");
        registerTouchArea(flavour2);
        flavour2.setScale(0.0F);
    }

    private void arrow() {
        // arrow stays invisible and at scale 0 until the flavour stage ends.
        arrow = activity.getAnimatedSprite(80.0F, 80.0F, 18.0F, 10.0F, mixtureScreenRegion);
        arrow.animate(new long[]{1L}, new int[]{35});
        performActionsOnSprite(arrow, "arrow");
        registerTouchArea(arrow);
        arrow.setVisible(false);
        arrow.setScale(0.0F);
    }

    /**
     * Plays sound 0 at volume 0.3 unless the soundInfo preference is 1, then acts on the tapped
     * name. Tapping the overlay itself does nothing beyond the sound.
     */
    public void identifyClickButton(TouchEvent pSceneTouchEvent, String currentObject) {
        if (activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
            activity.getSound()[0].setVolume(0.3F);
            activity.getSound()[0].play();
        }
        if (!currentObject.equals("newTransImg")) {
            if (currentObject.equals("yesButton")) {
                // The yes button ends the whole process.
                System.exit(0);
            } else if (currentObject.equals("noButton")) {
                // Scaling the overlay to 0 hides the dialog and both buttons with it. The dialog's
                // own scale is reset so that appearDialog grows it from 0 again.
                newTransImg.setScale(0.0F);
                dialog.clearEntityModifiers();
                dialog.setScale(0.0F);
            } else if (currentObject.equals("apple1")) {
                // Each apple stores its number in val, reveals spoon, jug and candy, and restarts
                // the candy's pulse: scale 1 to 1.2 over 1.1 seconds and back, looping every 2.2
                // seconds. Clearing first keeps a second apple tap from stacking another pulse.
                // The candy shows frame 21, 23, 25 or 27 for apples 1 to 4.
                this.val = 1;
                spoon.setScale(1.0F);
                jug.setScale(1.0F);
                candy.setScale(1.0F);
                candy.clearEntityModifiers();
                candy.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.1F, 1.0F, 1.2F), new ScaleModifier(1.1F, 1.2F, 1.0F))));
                candy.animate(new long[]{1L}, new int[]{21});
            } else if (currentObject.equals("apple2")) {
                this.val = 2;
                spoon.setScale(1.0F);
                jug.setScale(1.0F);
                candy.setScale(1.0F);
                candy.clearEntityModifiers();
                candy.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.1F, 1.0F, 1.2F), new ScaleModifier(1.1F, 1.2F, 1.0F))));
                candy.animate(new long[]{1L}, new int[]{23});
            } else if (currentObject.equals("apple3")) {
                this.val = 3;
                spoon.setScale(1.0F);
                jug.setScale(1.0F);
                candy.setScale(1.0F);
                candy.clearEntityModifiers();
                candy.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.1F, 1.0F, 1.2F), new ScaleModifier(1.1F, 1.2F, 1.0F))));
                candy.animate(new long[]{1L}, new int[]{25});
            } else if (currentObject.equals("apple4")) {
                this.val = 4;
                spoon.setScale(1.0F);
                jug.setScale(1.0F);
                candy.setScale(1.0F);
                candy.clearEntityModifiers();
                candy.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.1F, 1.0F, 1.2F), new ScaleModifier(1.1F, 1.2F, 1.0F))));
                candy.animate(new long[]{1L}, new int[]{27});
            }
        }
        // The current scene is cleared before the boiling scene is built and set, so the new scene
        // starts from a fresh build.
        if (currentObject.equals("arrow")) {
            // The arrow's pulse is stopped before the scene is cleared.
            arrow.clearEntityModifiers();
            SceneManager.getInstance().clearCurrentScene(this);
            activity.getBoilingScene().createScene();
            SceneManager.getInstance().setScene(activity.getBoilingScene());
        }
    }

    /**
     * No GameSprite is built in this scene, so this overload does nothing.
     */
    public void moveParticularSprite(TouchEvent pSceneTouchEvent, GameSprite gameSprite, String currentObject) {
    }

    /**
     * Each branch moves the named sprite so that its centre sits under the touch point, then
     * checks whether it now overlaps its target. For example, candy (16 by 13) touched at (40, 60)
     * is placed at (32, 53.5).
     */
    public void moveParticularSprite(TouchEvent pSceneTouchEvent, GameAnimatedSprite pAnimatedSprite, String currentObject) {
        if (currentObject.equals("candy")) {
            candy.setPosition(pSceneTouchEvent.getX() - this.candy.getWidth() / 2.0F, pSceneTouchEvent.getY() - this.candy.getHeight() / 2.0F);
            // Dropping the candy on the plate locks in the apple choice: the apples stop taking
            // touches, jug becomes draggable and pulses, and candy1 shows frame 22, 24, 26 or 28
            // to match val. With val 2, candy1 shows frame 24.
            if (candy.collidesWith(plate)) {
                candy.setScale(0.0F);
                candy.clearEntityModifiers();

                unregisterTouchArea(apple1);
                unregisterTouchArea(apple2);
                unregisterTouchArea(apple3);
                unregisterTouchArea(apple4);

                registerTouchArea(jug);
                jug.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.1F, 1.0F, 1.2F), new ScaleModifier(1.1F, 1.2F, 1.0F))));

                if (val == 1) {
                    candy1.setScale(1.0F);
                    candy1.animate(new long[]{1L}, new int[]{22});
                } else if (val == 2) {
                    candy1.setScale(1.0F);
                    candy1.animate(new long[]{1L}, new int[]{24});
                } else if (val == 3) {
                    candy1.setScale(1.0F);
                    candy1.animate(new long[]{1L}, new int[]{26});
                } else if (val == 4) {
                    candy1.setScale(1.0F);
                    candy1.animate(new long[]{1L}, new int[]{28});
                }
            }
        }

        if (currentObject.equals("jug")) {
            jug.setPosition(pSceneTouchEvent.getX() - this.jug.getWidth() / 2.0F, pSceneTouchEvent.getY() - this.jug.getHeight() / 2.0F);
            // The jug on the plate hides the jug and stops its pulse, makes spoon draggable and
            // pulsing, and shows jug1.
            if (jug.collidesWith(plate)) {
                jug.setScale(0.0F);
                jug.clearEntityModifiers();
                registerTouchArea(spoon);
                spoon.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.1F, 1.0F, 1.2F), new ScaleModifier(1.1F, 1.2F, 1.0F))));
                jug1.setScale(1.0F);
            }
        }
        if (currentObject.equals("spoon")) {
            spoon.setPosition(pSceneTouchEvent.getX() - this.spoon.getWidth() / 2.0F, pSceneTouchEvent.getY() - this.spoon.getHeight() / 2.0F);
            // The spoon on the plate hides the spoon and removes its touch area, shows spoon1, and
            // schedules the wooden spoon to appear 1.5 seconds later.
            if (spoon.collidesWith(plate)) {
                spoon.setScale(0.0F);
                spoon.clearEntityModifiers();
                unregisterTouchArea(spoon);
                spoon1.setScale(1.0F);
                registerUpdateHandler(new TimerHandler(1.5F, new ITimerCallback() {
                    public void onTimePassed(TimerHandler pTimerHandler) {
                        // The timer removes itself when it fires, so it runs only once.
                        MixinggScene.this.unregisterUpdateHandler(pTimerHandler);
                        woodspoon.setScale(1.0F);
                    }
                }));
            }
        }
        if (currentObject.equals("woodspoon")) {
            woodspoon.setPosition(pSceneTouchEvent.getX() - this.woodspoon.getWidth() / 2.0F, pSceneTouchEvent.getY() - this.woodspoon.getHeight() / 2.0F);
            // Stirring candy1: after 1 second spoon1, jug1 and candy1 are hidden and flavour
            // appears, turning once over 6 seconds. Its frame is 0, 5, 10 or 15 for val 1 to 4, so
            // val 3 gives frame 10.
            if (woodspoon.collidesWith(candy1) && !stirringCandy) {
                stirringCandy = true;
                registerUpdateHandler(new TimerHandler(1.0F, new ITimerCallback() {
                    public void onTimePassed(TimerHandler pTimerHandler) {
                        MixinggScene.this.unregisterUpdateHandler(pTimerHandler);
                        spoon1.setScale(0.0F);
                        jug1.setScale(0.0F);
                        candy1.setScale(0.0F);
                        flavour.setScale(1.0F);
                        flavour.registerEntityModifier(new RotationModifier(6.0F, 0.0F, 360.0F));
                        if (val == 1) {
                            flavour.animate(new long[]{1L}, new int[]{0});
                        } else if (val == 2) {
                            flavour.animate(new long[]{1L}, new int[]{5});
                        } else if (val == 3) {
                            flavour.animate(new long[]{1L}, new int[]{10});
                        } else if (val == 4) {
                            flavour.animate(new long[]{1L}, new int[]{15});
                        }
                    }
                }));
            }
            // Stirring flavour: after 5 seconds flavour stops turning and is hidden, and flavour2
            // shows frame 4, 9, 14 or 19 for val. The wooden spoon then stops taking touches, and
            // the arrow appears pulsing so the player can move on.
            if (woodspoon.collidesWith(flavour) && !stirringFlavour) {
                stirringFlavour = true;
                registerUpdateHandler(new TimerHandler(5.0F, new ITimerCallback() {
                    public void onTimePassed(TimerHandler pTimerHandler) {
                        MixinggScene.this.unregisterUpdateHandler(pTimerHandler);
                        flavour.clearEntityModifiers();
                        flavour.setScale(0.0F);
                        flavour2.setScale(1.0F);
                        if (val == 1) {
                            flavour2.animate(new long[]{1L}, new int[]{4});
                        } else if (val == 2) {
                            flavour2.animate(new long[]{1L}, new int[]{9});
                        } else if (val == 3) {
                            flavour2.animate(new long[]{1L}, new int[]{14});
                        } else if (val == 4) {
                            flavour2.animate(new long[]{1L}, new int[]{19});
                        }
                        unregisterTouchArea(woodspoon);
                        arrow.setVisible(true);
                        arrow.setScale(1.0F);
                        arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.1F, 1.0F, 1.2F), new ScaleModifier(1.1F, 1.2F, 1.0F))));
                    }
                }));
            }
        }
    }

    /**
     * Has no effect in this scene.
     */
    public void stopDesireFunction(String name) {
    }

    /**
     * Every callback is empty and the constructor ignores its argument, so attaching this listener
     * changes no animation behaviour.
     */
    public class GameAnimationListioner implements AnimatedSprite.IAnimationListener {
        public GameAnimationListioner(String fan) {

        }

        public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
        }

        public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
        }

        public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
        }

        public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
        }
    }
}
