/*
 * Plays mixing, boiling, choosing and dipping through taps, drags and timed idles in camera units.
 * After each step it checks sprite tiles, scales and the engine's modifier and handler lists, then
 * checks that the step's arrow opens the next scene. Later steps begin from show(), with the
 * earlier scenes' val fields set directly.
 */
package com.tormetia.apple.candies.maker;

import static com.tormetia.apple.candies.maker.Player.sprite;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.tormetia.apple.candies.maker.scene.ChooseScene;
import com.tormetia.apple.candies.maker.scene.DipScene;
import com.tormetia.apple.candies.maker.scene.MixinggScene;
import com.tormetia.apple.candies.maker.scene.boilinScene;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MakingTest {

    @Test
    public void mixingGoesFromTheAppleToTheArrow() {
        Player player = Player.atMenu();
        // Start reacts only after it has popped in, about 1.6 s after the menu appears.
        player.idle(1.6);
        player.tap(48, 49);
        player.idle(0.3);
        MixinggScene mixing = player.game.getMixingScene();

        // One tap sets val to 2, and the candy then shows tile 23.
        player.tap(38.1f, 8);
        assertEquals(2, mixing.val);
        assertEquals(23, sprite(mixing, "candy").getCurrentTileIndex());
        // Three drags to (50, 66) use the ingredients in turn; after its drag the spoon leaves the
        // touch areas, so it can't be dragged again.
        player.drag(25.1f, 29.5f, 50, 66);
        assertEquals(24, sprite(mixing, "candy1").getCurrentTileIndex());
        player.drag(49.1f, 30, 50, 66);
        assertEquals(1, sprite(mixing, "jug1").getScaleX(), 0);
        player.drag(73.1f, 29.5f, 50, 66);
        assertEquals(1, sprite(mixing, "spoon1").getScaleX(), 0);
        assertFalse(Player.<List<?>>field(mixing, "mTouchAreas").contains(sprite(mixing, "spoon")));
        // 1.5 s later the wooden spoon has popped in.
        player.idle(1.5);
        assertEquals(1, sprite(mixing, "woodspoon").getScaleX(), 0);

        // Stirring: a down and then moves register one update handler on the scene; 1.1 s of it
        // brings the flavour to tile 5 with a modifier running.
        player.touch(MotionEvent.ACTION_DOWN, 73.1f, 71.5f);
        player.touch(MotionEvent.ACTION_MOVE, 39, 57);
        player.touch(MotionEvent.ACTION_MOVE, 40, 57);
        assertEquals(1, Player.held(mixing, "mUpdateHandlers"));
        player.idle(1.1);
        assertEquals(5, sprite(mixing, "flavour").getCurrentTileIndex());
        assertEquals(1, Player.held(sprite(mixing, "flavour"), "mEntityModifiers"));
        player.touch(MotionEvent.ACTION_MOVE, 45, 60);
        player.touch(MotionEvent.ACTION_MOVE, 46, 60);
        // After 5.1 s more the release leaves flavour2 at tile 9, the first flavour shrunk to 0
        // and the arrow animating.
        player.idle(5.1);
        player.touch(MotionEvent.ACTION_UP, 45, 60);
        assertEquals(9, sprite(mixing, "flavour2").getCurrentTileIndex());
        assertEquals(0, sprite(mixing, "flavour").getScaleX(), 0);
        assertEquals(1, Player.held(sprite(mixing, "arrow"), "mEntityModifiers"));

        player.tap(89, 85);
        assertSame(player.game.getBoilingScene(), player.scene());
    }

    @Test
    public void boilingRunsTheClockThenShowsTheArrow() {
        Player player = Player.atMenu();
        // With mixing's val at 3 the boiling flavour starts at tile 9.
        player.game.getMixingScene().val = 3;
        boilinScene boiling = player.game.getBoilingScene();
        player.show(boiling);
        assertEquals(9, sprite(boiling, "flavour").getCurrentTileIndex());

        // Tapping the clock moves it to tile 20 and the flavour to 10; the arrow does nothing
        // until 3 s have passed.
        player.tap(46.8f, 81.8f);
        assertEquals(20, sprite(boiling, "clock").getCurrentTileIndex());
        assertEquals(10, sprite(boiling, "flavour").getCurrentTileIndex());
        player.tap(87.5f, 50);
        assertSame(boiling, player.scene());
        player.idle(3);
        assertEquals(21, sprite(boiling, "clock").getCurrentTileIndex());
        assertEquals(11, sprite(boiling, "flavour").getCurrentTileIndex());

        // Once clock and flavour have reached 21 and 11, the arrow leads to choosing.
        player.tap(87.5f, 50);
        assertSame(player.game.getChooseScene(), player.scene());
    }

    @Test
    public void choosingPutsTheAppleOnThePlate() {
        Player player = Player.atMenu();
        ChooseScene choosing = player.game.getChooseScene();
        player.show(choosing);
        // Tapping at (64.5, 16.5) sets val to 2 and puts apple tile 2 on the plate.
        player.tap(64.5f, 16.5f);
        assertEquals(2, choosing.val);
        assertEquals(2, sprite(choosing, "appleOnPlate").getCurrentTileIndex());
        player.tap(82.5f, 50);
        assertSame(player.game.getDipScene(), player.scene());
    }

    @Test
    public void dippingCoatsTheAppleInTheFlavour() {
        Player player = Player.atMenu();
        // Mixing val 4 and choose val 2 give apple tile 10 and flavour tile 7 on entry.
        player.game.getMixingScene().val = 4;
        player.game.getChooseScene().val = 2;
        DipScene dipping = player.game.getDipScene();
        player.show(dipping);
        assertEquals(10, sprite(dipping, "apple").getCurrentTileIndex());
        assertEquals(7, sprite(dipping, "flavour").getCurrentTileIndex());

        // Dragging the apple from the top down to the flavour gives it tile 14 and starts the next
        // arrow animating.
        player.touch(MotionEvent.ACTION_DOWN, 48.7f, 28);
        player.touch(MotionEvent.ACTION_MOVE, 46.8f, 74);
        player.touch(MotionEvent.ACTION_MOVE, 48, 74);
        player.touch(MotionEvent.ACTION_UP, 48, 74);
        player.idle(0.05);
        assertEquals(14, sprite(dipping, "apple").getCurrentTileIndex());
        assertEquals(1, Player.held(sprite(dipping, "nextarrow"), "mEntityModifiers"));
        player.tap(90.5f, 40);
        assertSame(player.game.getDecorationScene(), player.scene());
    }
}
