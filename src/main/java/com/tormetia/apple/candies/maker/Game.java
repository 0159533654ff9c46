/*
 * Hosts the game on the AndEngine base activity and keeps its one instance in a static field, so
 * managers and scenes can reach its sounds, textures, preferences, scenes and views. It builds a
 * 100 by 100 camera with a HUD and stacks the engine surface, the decorating lists, an ad banner
 * and a full-screen image view in one frame. The resource hook loads the shared textures and
 * audio, then constructs all seven scenes and has each load its resources; the scene hook builds
 * only the splash and shows it. List clicks arrive on the UI thread and are handed to the engine's
 * update thread, while the methods scenes call post view changes back to the UI thread.
 */
package com.tormetia.apple.candies.maker;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.tormetia.apple.candies.maker.manager.ResourcesManager;
import com.tormetia.apple.candies.maker.manager.SceneManager;
import com.tormetia.apple.candies.maker.scene.ChooseScene;
import com.tormetia.apple.candies.maker.scene.DecorationScene;
import com.tormetia.apple.candies.maker.scene.DipScene;
import com.tormetia.apple.candies.maker.scene.MenuScene;
import com.tormetia.apple.candies.maker.scene.MixinggScene;
import com.tormetia.apple.candies.maker.scene.SplashScene;
import com.tormetia.apple.candies.maker.scene.boilinScene;
import com.tormetia.apple.candies.maker.spritetouch.GameAnimatedSprite;
import com.tormetia.apple.candies.maker.spritetouch.GameSprite;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

import java.io.IOException;

/**
 * The launcher activity. Every scene places its sprites in a 100 by 100 camera, stretched over
 * the screen. Runs splash, menu, mixing, boiling, choosing, dipping and decorating.
 */
public class Game extends BaseGameActivity {
	/**
	 * A kind's position is the case number decorate() switches on, so Backgrounds is 0 and
	 * Sprinkles 5; reordering or inserting here sends picks to the wrong scene method.
	 */
	private static final String[] DECORATION_KINDS = { "Backgrounds", "Plates", "Candies", "Fruits", "Icings", "Sprinkles" };
	/**
	 * Each kind lists this many items, labelled from 1 ("Plates 1" to "Plates 15"), while the
	 * position handed to decorate() runs from 0 to 14.
	 */
	private static final int DECORATION_ITEMS = 15;
	/**
	 * Set first thing in onCreate; ResourcesManager and SceneManager read it, so they work only
	 * once this activity has been created.
	 */
	private static Game gameInstance;

	/** The decorating scene's lists: the kinds, then the items of the kind picked. */
	public ListView mListView, mIconsView;
	public ImageView viewForEat;
	/**
	 * Position of the last kind clicked, written on the UI thread and read by decorate() on the
	 * update thread; it stays 0, the backgrounds, until a kind is picked.
	 */
	private int decorationKind;
	private AdView adView;
	private final InterstitialAd interstitialAd = new InterstitialAd();
	private HUD hud;
	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;
	/**
	 * getSound() hands out this array itself, so a slot set through it replaces the sound for
	 * every caller.
	 */
	private Sound[] sound;
	private Music[] music;
	private TextureRegion[] splashRegion;
	private TiledTextureRegion transparentRegion, dialogRegion;

	/**
	 * Each scene is constructed once in onCreateResources and handed out by the getters below, so
	 * every caller gets the same object.
	 */
	private SplashScene splashScene;
	private MenuScene menuScene;
	private MixinggScene mixingScene;
	private boilinScene boilingScene;
	private ChooseScene chooseScene;
	private DipScene dipScene;
	private DecorationScene decorationScene;

	public static Game getGameInstance() {
		return gameInstance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Stored before super.onCreate, so code reaching the activity through getGameInstance()
		// during the base class's setup already finds it.
		gameInstance = this;
		sharedPreferences = getPreferences(MODE_PRIVATE);
		// One editor is kept, so a putInt and a later commit through getEditor() meet.
		editor = sharedPreferences.edit();
		super.onCreate(savedInstanceState);
		// The decorating scene writes its picture to external storage.
		if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			// Request code 0; the call returns at once and the user's answer arrives later.
			requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 0);
		}
	}

	@Override
	protected Camera onCreateCamera() {
		// With the camera stretched over the display, a touch at 25% of the screen width lands at
		// x = 25, which is how Player's touch() converts its arguments.
		Camera camera = new Camera(100, 100);
		hud = new HUD();
		camera.setHUD(hud);
		return camera;
	}

	/**
	 * The engine's view, with the decorating lists at the left, the banner at the bottom and the
	 * eat view over them all; the lists and the eat view start hidden.
	 */
	@Override
	protected void onSetContentView() {
		FrameLayout layout = new FrameLayout(this);
		// A FrameLayout draws children in the order added, so the engine surface is at the bottom
		// and the eat view, added last, is on top.
		layout.addView(mRenderSurfaceView);

		mListView = new ListView(this);
		mListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, DECORATION_KINDS));
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Clicking kind 2 stores 2 and fills the items list with "Candies 1" to "Candies
				// 15"; the fresh adapter replaces the previous kind's items.
				decorationKind = position;
				String[] items = new String[DECORATION_ITEMS];
				for (int i = 0; i < items.length; i++) {
					items[i] = DECORATION_KINDS[position] + " " + (i + 1);
				}
				mIconsView.setAdapter(new ArrayAdapter<String>(Game.this, android.R.layout.simple_list_item_1, items));
			}
		});
		mIconsView = new ListView(this);
		mIconsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				// decorate() changes scene sprites, so it is posted from the UI thread to the
				// update thread; position is final so the runnable can capture it.
				runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						decorate(position);
					}
				});
			}
		});
		LinearLayout lists = new LinearLayout(this);
		lists.setOrientation(LinearLayout.VERTICAL);
		// Height 0 with weight 1 each splits the column's height evenly between the two lists.
		lists.addView(mListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		lists.addView(mIconsView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		for (ListView list : new ListView[] { mListView, mIconsView }) {
			// The 0xdd alpha leaves the white slightly see-through; both lists stay hidden until
			// mdecoList() shows them.
			list.setBackgroundColor(0xddffffff);
			list.setVisibility(View.INVISIBLE);
		}
		// The column is 22% of the screen width: 0.22 of 1080 pixels is 237.6, which the cast cuts
		// to 237.
		layout.addView(lists, new FrameLayout.LayoutParams((int) getSize("w", 22), FrameLayout.LayoutParams.MATCH_PARENT));

		adView = new AdView(this);
		layout.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) getSize("h", 7), Gravity.BOTTOM));

		viewForEat = new ImageView(this);
		// FrameLayout's default parameters make the eat view fill the whole frame once shown.
		viewForEat.setVisibility(View.INVISIBLE);
		layout.addView(viewForEat);
		setContentView(layout);
	}

	/**
	 * The item index is passed on unchanged to the method for the kind last picked.
	 */
	private void decorate(int item) {
		switch (decorationKind) {
		case 0:
			decorationScene.animatebg(item);
			break;
		case 1:
			decorationScene.animateplate(item);
			break;
		case 2:
			decorationScene.animatecandy(item);
			break;
		case 3:
			decorationScene.animatefruit(item);
			break;
		case 4:
			decorationScene.animateIcing(item);
			break;
		// Kind 5, and any position past it, goes to sprinkles.
		default:
			decorationScene.animatesprinkle(item);
		}
	}

	@Override
	protected void onCreateResources() throws IOException {
		ResourcesManager resources = ResourcesManager.getInstance();
		// One frame of a 1 by 1 grid; getTiledRegion throws if the image exceeds 256 by 256.
		splashRegion = new TextureRegion[] { resources.getTiledRegion(256, 256, "gfx/splash_screen/splash.png", 1, 1).getTextureRegion(0) };
		transparentRegion = resources.getTiledRegion(32, 32, "gfx/dialog/transparent.png", 1, 1);
		// Four dialog frames taken from the atlas starting at its frame 0; a shorter atlas makes
		// ResourcesManager throw.
		dialogRegion = resources.getAnimatedRegion("gfx/dialog/", "dialog.xml", new int[] { 0 }, 4);

		// Slot 0 is the click and slot 5 the bite; no scene plays the others.
		sound = new Sound[6];
		// Slots 1 to 4 stay null.
		sound[0] = new Sound(getAssets(), "mfx/click.wav");
		sound[5] = new Sound(getAssets(), "mfx/bite.wav");
		music = new Music[] { new Music(getAssets(), "mfx/music.wav") };
		// The music loops and starts on loading, before any scene exists; the menu's settings
		// pause and resume this same object.
		music[0].setLooping(true);
		music[0].play();

		splashScene = new SplashScene();
		menuScene = new MenuScene();
		mixingScene = new MixinggScene();
		boilingScene = new boilinScene();
		chooseScene = new ChooseScene();
		dipScene = new DipScene();
		decorationScene = new DecorationScene();
		// All seven scenes exist before the first createResource runs, so each can already reach
		// the others through the getters.
		splashScene.createResource();
		menuScene.createResource();
		mixingScene.createResource();
		boilingScene.createResource();
		chooseScene.createResource();
		dipScene.createResource();
		decorationScene.createResource();
	}

	@Override
	protected Scene onCreateScene() {
		splashScene.createScene();
		return splashScene;
	}

	/**
	 * The back key shows the current scene's dialog; the splash has none.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes back and the scene's dialog takes over; a scene of no listed
		// type, such as the splash, gets the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Scene scene = SceneManager.getInstance().getCurrentScene();
			if (scene instanceof MenuScene) {
				((MenuScene) scene).appearDialog();
			} else if (scene instanceof MixinggScene) {
				((MixinggScene) scene).appearDialog();
			} else if (scene instanceof boilinScene) {
				((boilinScene) scene).appearDialog();
			} else if (scene instanceof ChooseScene) {
				((ChooseScene) scene).appearDialog();
			} else if (scene instanceof DipScene) {
				((DipScene) scene).appearDialog();
			} else if (scene instanceof DecorationScene) {
				((DecorationScene) scene).appearDialog();
			} else {
				return super.onKeyDown(keyCode, event);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public GameAnimatedSprite getAnimatedSprite(float x, float y, float width, float height, TiledTextureRegion region) {
		return new GameAnimatedSprite(x, y, width, height, region, getVertexBufferObjectManager());
	}

	public GameSprite getSimpleSprite(float x, float y, float width, float height, TextureRegion region) {
		return new GameSprite(x, y, width, height, region, getVertexBufferObjectManager());
	}

	// converts a percentage of the screen width ("w") or height into pixels
	public float getSize(String dimension, float size) {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Any dimension other than exactly "w" reads the height; getSize("h", 7) on 1920 pixels
		// gives 7 / 100 * 1920 = 134.4.
		return size / 100 * (dimension.equals("w") ? dm.widthPixels : dm.heightPixels);
	}

	/** Shows the decorating lists. */
	public void mdecoList() {
		// Views may be changed only on the UI thread, so the change is posted there whichever
		// thread calls.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mListView.setVisibility(View.VISIBLE);
				mIconsView.setVisibility(View.VISIBLE);
			}
		});
	}

	public ImageView getViewForEat() {
		return viewForEat;
	}

	public void setVisibleInvisibleToImageView(final int visibility) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				viewForEat.setVisibility(visibility);
			}
		});
	}

	public void admobInterstial() {
		interstitialAd.show();
	}

	public void invisibleAdmob() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// GONE rather than INVISIBLE, so the banner takes no layout space; the eat test
				// expects exactly GONE.
				adView.setVisibility(View.GONE);
			}
		});
	}

	public HUD getHud() {
		return hud;
	}

	public SharedPreferences getSharedPreferences() {
		return sharedPreferences;
	}

	/**
	 * The same editor every time, so values put by one caller are written by whichever caller
	 * commits or applies it next.
	 */
	public SharedPreferences.Editor getEditor() {
		return editor;
	}

	public Sound[] getSound() {
		return sound;
	}

	public Music[] getMusic() {
		return music;
	}

	public TextureRegion[] getSplashResourceRegion() {
		return splashRegion;
	}

	public TiledTextureRegion getTransparentResource() {
		return transparentRegion;
	}

	public TiledTextureRegion getDialogResource() {
		return dialogRegion;
	}

	public MenuScene getMenuScene() {
		return menuScene;
	}

	public MixinggScene getMixingScene() {
		return mixingScene;
	}

	public boilinScene getBoilingScene() {
		return boilingScene;
	}

	public ChooseScene getChooseScene() {
		return chooseScene;
	}

	public DipScene getDipScene() {
		return dipScene;
	}

	public DecorationScene getDecorationScene() {
		return decorationScene;
	}
}
