/*
 * Checks that ResourcesManager fails with IllegalStateException on bad texture requests, after the
 * Game activity has been built and set up under Robolectric. A missing atlas file must be named by
 * its full path in the message. An atlas asked for more frames than it yields must report its
 * frame count.
 */
package com.tormetia.apple.candies.maker.manager;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.tormetia.apple.candies.maker.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesManagerTest {

    @Test
    public void missingOrShortTexturesFailLoudly() {
        Robolectric.buildActivity(Game.class).setup();
        ResourcesManager resources = ResourcesManager.getInstance();
        String missing = assertThrows(IllegalStateException.class,
                () -> resources.getAnimatedRegion("gfx/menu_screen/", "missing.xml", new int[] {0}, 8)).getMessage();
        assertTrue(missing.contains("gfx/menu_screen/missing.xml"));
        // Eight frames are asked for; the message must mention 7 frames, one short.
        String shortAtlas = assertThrows(IllegalStateException.class,
                () -> resources.getAnimatedRegion("gfx/makeflourscene/", "choose.xml", new int[] {0}, 8)).getMessage();
        assertTrue(shortAtlas.contains("7 frames"));
        // Only the exception type is checked for this tiled-region request, not its message.
        assertThrows(IllegalStateException.class,
                () -> resources.getTiledRegion(16, 16, "gfx/splash_screen/black_img.png", 1, 1));
    }
}
