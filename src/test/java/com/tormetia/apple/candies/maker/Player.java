package com.tormetia.apple.candies.maker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.tormetia.apple.candies.maker.manager.SceneManager;
import com.tormetia.apple.candies.maker.spritetouch.GameAnimatedSprite;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.scene.Scene;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** Launches the game and plays it as a person would: touches in the camera's units, the back key, time. */
final class Player {
    final Game game = Robolectric.buildActivity(Game.class).setup().get();
    private final View screen = game.findViewById(android.R.id.content);

    static Player atMenu() {
        Player player = new Player();
        player.idle(3.1);
        return player;
    }

    void idle(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    Scene scene() {
        return SceneManager.getInstance().getCurrentScene();
    }

    /** Sets the scene up the way the scene before it does, and shows it. */
    void show(Scene scene) {
        try {
            scene.getClass().getMethod("createScene").invoke(scene);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        SceneManager.getInstance().setScene(scene);
        idle(0.1);
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x * screen.getWidth() / 100, y * screen.getHeight() / 100, 0);
        screen.dispatchTouchEvent(event);
        event.recycle();
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        idle(0.05);
    }

    void drag(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
        idle(0.05);
    }

    void back() {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(0.5);
    }

    static GameAnimatedSprite sprite(Object scene, String name) {
        return field(scene, name);
    }

    /** A field of the object's class or of a class it extends, such as the engine's modifier list. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // declared further up
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError(name);
    }

    /** How many of its kind the engine holds for an entity: "mEntityModifiers" or "mUpdateHandlers". */
    static int held(Object entity, String list) {
        return Player.<List<?>>field(entity, list).size();
    }

    /** Counts its plays, where the engine's sound has no device to play on. */
    static final class CountingSound extends Sound {
        int plays;

        CountingSound(Game game) throws IOException {
            super(game.getAssets(), "mfx/click.wav");
        }

        @Override
        public void play() {
            plays++;
        }
    }
}
