package com.tormetia.apple.candies.maker.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.Xml;

import com.tormetia.apple.candies.maker.Game;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Loads the game's textures from the assets. A missing or short atlas, or a missing image, fails
 * at once with the path it could not load.
 */
public class ResourcesManager {
    private static final ResourcesManager instance = new ResourcesManager();

    public static ResourcesManager getInstance() {
        return instance;
    }

    /**
     * Reads the atlas folder + xml: the sheet that it names beside it and each frame's rectangle,
     * in frame order. The region holds count frames, the first being ids[0].
     */
    public TiledTextureRegion getAnimatedRegion(String folder, String xml, int[] ids, int count) {
        String image = null;
        ArrayList<Rect> frames = new ArrayList<Rect>();
        try (InputStream in = Game.getGameInstance().getAssets().open(folder + xml)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if (parser.getName().equals("atlas")) {
                    image = parser.getAttributeValue(null, "image");
                } else if (parser.getName().equals("frame")) {
                    int x = attribute(parser, "x"), y = attribute(parser, "y");
                    frames.add(new Rect(x, y, x + attribute(parser, "w"), y + attribute(parser, "h")));
                }
            }
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalStateException("Cannot read the atlas " + folder + xml, e);
        }
        if (ids[0] + count > frames.size()) {
            throw new IllegalStateException("The atlas " + folder + xml + " has " + frames.size() + " frames, not "
                    + (ids[0] + count));
        }
        return new TiledTextureRegion(loadImage(folder + image), frames.subList(ids[0], ids[0] + count).toArray(new Rect[0]));
    }

    /**
     * Loads one image into a texture of width x height and cuts it into columns x rows frames.
     */
    public TiledTextureRegion getTiledRegion(int width, int height, String path, int columns, int rows) {
        Bitmap bitmap = loadImage(path);
        if (bitmap.getWidth() > width || bitmap.getHeight() > height) {
            throw new IllegalStateException("The image " + path + " does not fit a texture of " + width + " x " + height);
        }
        int frameWidth = bitmap.getWidth() / columns, frameHeight = bitmap.getHeight() / rows;
        Rect[] frames = new Rect[columns * rows];
        for (int i = 0; i < frames.length; i++) {
            int x = i % columns * frameWidth, y = i / columns * frameHeight;
            frames[i] = new Rect(x, y, x + frameWidth, y + frameHeight);
        }
        return new TiledTextureRegion(bitmap, frames);
    }

    private static int attribute(XmlPullParser parser, String name) {
        return Integer.parseInt(parser.getAttributeValue(null, name));
    }

    private static Bitmap loadImage(String path) {
        try (InputStream in = Game.getGameInstance().getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot load the image " + path, e);
        }
    }
}
