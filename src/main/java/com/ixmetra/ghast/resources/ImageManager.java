package com.ixmetra.ghast.resources;

import com.badlogic.gdx.graphics.Texture;
import com.ixmetra.ghast.graphics.Image;
import com.ixmetra.ghast.graphics.SpriteSheet;

import java.util.HashMap;
import java.util.Map;

/*
 * 
 * ImageManager is a handy class for organizing images and spritesheets into one file
 * to access easily anywhere in the program.
 * 
 */
public abstract class ImageManager {

	// HashMaps for image and spritesheet references
	private static Map<String, Image> images;
	private static Map<String, SpriteSheet> sprites;

	// Create maps and run file-loading methods
	public ImageManager() {

		// These maps are static and reassigned here, so the most recently constructed manager owns
		// the maps that the static getters read.
		images = new HashMap<String, Image>();
		sprites = new HashMap<String, SpriteSheet>();

		// The maps must exist before these hooks run, because they call addImage and addSprite.
		// The hooks run in this order, so loadSprites can use images that loadImages already
		// added.
		init();
		loadImages();
		loadSprites();
		
	}

	// Return an Image object from its file path
	public final Image loadImage(String file, Texture.TextureFilter filter) {
		Image img = new Image(file);
		img.setFilter(filter);
		return img;
	}
	
	public final Image loadImage(String file) {
		// With no filter given, images use nearest filtering.
		return loadImage(file, Image.FILTER_NEAREST);
	}

	// Add an Image to the image map, making it accessible anywhere in the program
	// by its name
	public final void addImage(String name, Image image) {
		// A name that is already present is replaced, and the old Image is not disposed here.
		images.put(name, image);
	}
	
	public final void addImage(String name, String file) {
		images.put(name, loadImage(file));
	}
	
	// Remove an Image from the image map
	public final void removeImage(String name) {
		images.remove(name);
	}

	// Return a SpriteSheet object from its Image reference (tile width, tile height)
	public final SpriteSheet loadSprite(Image image, int tw, int th) {
		return new SpriteSheet(image, tw, th);
	}
	
	public final SpriteSheet loadSprite(String file, int tw, int th) {
		return new SpriteSheet(loadImage(file), tw, th);
	}

	// Add a SpriteSheet to the sprite map, making it accessible anywhere in the program
	// by its name
	public final void addSprite(String name, SpriteSheet sprite) {
		sprites.put(name, sprite);
	}
	
	public final void addSprite(String name, String file, int tw, int th) {
		sprites.put(name, loadSprite(file, tw, th));
	}
	
	// Remove a SpriteSheet from the sprite map
	public final void removeSprite(String name) {
		sprites.remove(name);
	}

	// Add a SpriteSheet from an image to the sprite map, making it accessible anywhere in the program by its name
	public final void addSprite(String name, Image image, int tw, int th) {
		sprites.put(name, loadSprite(image, tw, th));
	}

	// Return the respective reference from provided name
	public static final Image getImage(String name) {
		// Returns null for an unknown name. It needs a manager to have been constructed first,
		// because until then the map is null.
		return images.get(name);
	}

	public static final SpriteSheet getSprite(String name) {
		return sprites.get(name);
	}

	public static final Image getSpriteImage(String name, int x, int y) {
		// The name must be registered, or the null sheet throws NullPointerException.
		return sprites.get(name).getSubImage(x, y);
	}

	// Dispose of items
	public final void dispose() {

		// Images free their texture and sheets free themselves. The maps are cleared after that,
		// so every lookup afterwards returns null.
		for(Map.Entry<String,Image> entry: images.entrySet())
			entry.getValue().getTexture().dispose();

		for(Map.Entry<String,SpriteSheet> entry: sprites.entrySet())
			entry.getValue().dispose();

		images.clear();
		sprites.clear();

	}

	public abstract void init();
	public abstract void loadImages();
	public abstract void loadSprites();

}
