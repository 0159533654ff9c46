/*
 * Checks the splash-to-menu timing, the start button, the settings panel's music and sound
 * switches, the more button's store link with its web fallback, and the back key's exit dialog,
 * all by touches in camera units on the real activity.
 */
package com.tormetia.apple.candies.maker;

import static com.tormetia.apple.candies.maker.Player.sprite;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.tormetia.apple.candies.maker.scene.MenuScene;
import com.tormetia.apple.candies.maker.scene.SplashScene;

import org.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void theSplashGivesWayToTheMenuAfterThreeSeconds() {
        Player player = new Player();
        // At 2.9 s the splash still shows; 0.2 s more, past 3 s, brings the menu.
        player.idle(2.9);
        assertTrue(player.scene() instanceof SplashScene);
        player.idle(0.2);
        assertSame(player.game.getMenuScene(), player.scene());
    }

    @Test
    public void startOpensMixingOnceItHasPoppedIn() {
        Player player = Player.atMenu();
        // A tap before start has popped in leaves the menu showing.
        player.tap(48, 49);
        assertSame(player.game.getMenuScene(), player.scene());
        player.idle(1.6);
        player.tap(48, 49);
        player.idle(0.3);
        assertSame(player.game.getMixingScene(), player.scene());
    }

    @Test
    public void settingsPanelPausesAndPlaysTheMusicAndClosesBackToStart() {
        Player player = Player.atMenu();
        player.idle(1.6);
        MenuScene menu = player.game.getMenuScene();
        Music music = player.game.getMusic()[0];
        assertTrue(music.isPlaying());

        // The settings button opens the panel at full scale and hides start; each tap at (58.5,
        // 43) toggles the one looping music.
        player.tap(88, 7.6f);
        assertEquals(1, sprite(menu, "settingdialog").getScaleX(), 0);
        assertEquals(0, sprite(menu, "startButton").getScaleX(), 0);
        player.tap(58.5f, 43);
        assertFalse(music.isPlaying());
        player.tap(58.5f, 43);
        assertTrue(music.isPlaying());

        // Closing the panel brings start back to at least full scale, and start then opens mixing.
        player.tap(71.1f, 35.2f);
        assertEquals(0, sprite(menu, "settingdialog").getScaleX(), 0);
        assertTrue(sprite(menu, "startButton").getScaleX() >= 1);
        player.tap(48, 49);
        player.idle(0.3);
        assertSame(player.game.getMixingScene(), player.scene());
    }

    @Test
    public void moreOpensTheStoreOrElseTheWebPage() {
        Player player = Player.atMenu();
        // Without activity checking, the store link is started as it is.
        player.tap(71, 7.6f);
        assertEquals(Uri.parse("market://developer?id=Example+Studio"), shadowOf(player.game).getNextStartedActivity().getData());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
        // Once started activities must resolve and only the web page does, the same tap falls back
        // to the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(player.game.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        player.tap(71, 7.6f);
        assertEquals(web.getData(), shadowOf(player.game).getNextStartedActivity().getData());
    }

    @Test
    public void backShowsTheExitDialogAndNoClosesIt() {
        Player player = Player.atMenu();
        MenuScene menu = player.game.getMenuScene();
        // Back shows the shaded layer and the dialog; no, at (70.5, 57.5), hides them and stays on
        // the menu.
        player.back();
        assertEquals(1, sprite(menu, "transImgnew").getScaleX(), 0);
        assertEquals(1, sprite(menu, "dialog").getScaleX(), 0.001);
        player.tap(70.5f, 57.5f);
        assertEquals(0, sprite(menu, "transImgnew").getScaleX(), 0);
        assertSame(menu, player.scene());
    }

    @Test
    public void theSoundButtonSilencesTheClickAndLeavesTheMusic() throws Exception {
        Player player = Player.atMenu();
        Player.CountingSound click = new Player.CountingSound(player.game);
        player.game.getSound()[0] = click;
        // Opening settings plays the click once; the sound button stores soundInfo 1 in the
        // activity's preferences and leaves the music playing.
        player.tap(88, 7.6f);
        assertEquals(1, click.plays);
        player.tap(58.5f, 49);
        assertEquals(1, player.game.getSharedPreferences().getInt("soundInfo", 0));
        assertTrue(player.game.getMusic()[0].isPlaying());
        player.tap(71.1f, 35.2f);
        assertEquals(2, click.plays);
    }
}
