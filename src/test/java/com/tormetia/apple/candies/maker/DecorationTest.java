/*
 * Drives the decorating scene through the real activity: list picks, a drag of the candy, the next
 * button that shows eat, share and home, the written picture and share intent, the bite on the eat
 * view, and the back dialog's yes.
 */
package com.tormetia.apple.candies.maker;

import static com.tormetia.apple.candies.maker.Player.field;
import static com.tormetia.apple.candies.maker.Player.sprite;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.tormetia.apple.candies.maker.scene.DecorationScene;
import com.tormetia.apple.candies.maker.spritetouch.GameAnimatedSprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DecorationTest {

    /** Decorating, reached the way dipping reaches it, with a candy picked in the lists. */
    private static Player decorated() {
        // Mixing's val is set before show() runs the decoration scene's createScene, so that value
        // is in place when the scene is built.
        Player player = Player.atMenu();
        player.game.getMixingScene().val = 1;
        player.show(player.game.getDecorationScene());
        // Kind 2, Candies, then item 4; the item click posts decorate(4) to the update thread, so
        // the short idle lets it run.
        player.game.mListView.performItemClick(null, 2, 2);
        player.game.mIconsView.performItemClick(null, 4, 4);
        player.idle(0.05);
        return player;
    }

    @Test
    public void picksDecorateAndNextLeadsOn() {
        Player player = decorated();
        DecorationScene decoration = player.game.getDecorationScene();
        // The lists are already visible on entering the scene.
        assertEquals(View.VISIBLE, player.game.mListView.getVisibility());
        GameAnimatedSprite candy = sprite(decoration, "candy");
        // The candy's tile equals the item index picked, 4.
        assertEquals(4, candy.getCurrentTileIndex());
        player.game.mListView.performItemClick(null, 0, 0);
        player.game.mIconsView.performItemClick(null, 7, 7);
        player.idle(0.05);
        assertEquals(7, sprite(decoration, "background").getCurrentTileIndex());

        // After the drag the candy's corner sits 6.5 units left of and above the finger's end:
        // (53.5, 63.5) against (60, 70).
        player.drag(41.5f, 56.5f, 60, 70);
        assertEquals(53.5f, candy.getX(), 0.01);
        assertEquals(63.5f, candy.getY(), 0.01);

        // The next button hides both lists and pops eat, share and home to full scale.
        player.tap(87.5f, 55);
        assertEquals(View.INVISIBLE, player.game.mListView.getVisibility());
        assertEquals(View.INVISIBLE, player.game.mIconsView.getVisibility());
        assertEquals(1, sprite(decoration, "eatbtn").getScaleX(), 0);
        assertEquals(1, sprite(decoration, "sharebtn").getScaleX(), 0);
        assertEquals(1, sprite(decoration, "homebtn").getScaleX(), 0);
    }

    @Test
    public void shareWritesThePictureAndOffersIt() {
        Player player = decorated();
        player.tap(87.5f, 55);
        player.tap(87.5f, 15);
        // The picture is written under the external storage root.
        File picture = new File(Environment.getExternalStorageDirectory(), "Sample Kitchen Studio/Apple Candies Maker.png");
        assertTrue(picture.length() > 0);
        Intent chooser = shadowOf(player.game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Deleting the file and sharing again shows that every share writes the picture anew.
        assertTrue(picture.delete());
        player.tap(87.5f, 15);
        assertTrue(picture.length() > 0);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(player.game).getNextStartedActivity().getAction());
    }

    @Test
    public void eatShowsThePictureAndEachTouchBites() throws Exception {
        Player player = decorated();
        DecorationScene decoration = player.game.getDecorationScene();
        Player.CountingSound bite = new Player.CountingSound(player.game);
        // Slot 5 is the bite sound, so its count is the number of bites.
        player.game.getSound()[5] = bite;
        player.tap(87.5f, 55);
        player.tap(50, 35);
        assertEquals(View.GONE, Player.<View>field(player.game, "adView").getVisibility());
        assertFalse(sprite(decoration, "candy").isVisible());
        assertFalse(sprite(decoration, "candyApple").isVisible());
        assertEquals(View.VISIBLE, player.game.viewForEat.getVisibility());
        Bitmap picture = ((BitmapDrawable) player.game.viewForEat.getDrawable()).getBitmap();

        // A touch on the eat view bites: a new bitmap of the same width replaces the shown one and
        // becomes the scene's image field.
        player.tap(50, 50);
        assertEquals(1, bite.plays);
        Bitmap bitten = ((BitmapDrawable) player.game.viewForEat.getDrawable()).getBitmap();
        assertNotSame(picture, bitten);
        assertEquals(picture.getWidth(), bitten.getWidth());
        assertSame(bitten, field(decoration, "image"));
    }

    @Test
    public void homeGoesBackToTheMenu() {
        Player player = decorated();
        player.tap(87.5f, 55);
        player.tap(67.5f, 15);
        assertSame(player.game.getMenuScene(), player.scene());
    }

    @Test
    public void theDialogsYesGoesToTheMenu() {
        Player player = decorated();
        player.back();
        // (30.5, 57.5) is the dialog's yes; leaving also keeps the eat view invisible.
        player.tap(30.5f, 57.5f);
        assertSame(player.game.getMenuScene(), player.scene());
        assertEquals(View.INVISIBLE, player.game.viewForEat.getVisibility());
    }
}
