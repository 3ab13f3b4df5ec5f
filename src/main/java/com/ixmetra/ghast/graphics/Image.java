/*
 * A texture region that draws itself through the shared Graphics from GameContainer and can read
 * single pixels. The draw overloads fill in size from the region, optionally times a scale, and a
 * white tint, then all end in one call that flips the image for the y-down camera. getPixel
 * prepares the texture's pixel data when needed before reading it. dispose frees the whole
 * texture, including for other Images built on it.
 */
package com.ixmetra.ghast.graphics;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmetra.ghast.GameContainer;

public class Image extends TextureRegion {

	public static final Texture.TextureFilter FILTER_LINEAR = Texture.TextureFilter.Linear;
	public static final Texture.TextureFilter FILTER_MIPMAP = Texture.TextureFilter.MipMap;
	public static final Texture.TextureFilter FILTER_NEAREST = Texture.TextureFilter.Nearest;
	
	public Image(String file) {
		super(new Texture(file));
	}
	
	public Image(TextureRegion texture){
		super(texture);
	}
	
	public Image(Texture texture){
		super(texture);
	}
	
	public int getWidth(){
		return getRegionWidth();
	}
	
	public int getHeight(){
		return getRegionHeight();
	}
	
	public Color getPixel(int x, int y){
		// Pixel data must be prepared before it can be consumed; otherwise it is prepared and the
		// read is retried.
		if (getTexture().getTextureData().isPrepared()) {
			// Pixel data must be prepared before it can be consumed. Otherwise it is prepared here
			// and the read is retried. x and y are within this region, and the consumed pixmap is
			// disposed when the texture data says it may be.
			Pixmap pixmap = getTexture().getTextureData().consumePixmap();
			// Region offsets are added so (0, 0) is this region's own top-left corner within the
			// texture.
			Color c = new Color(pixmap.getPixel (getRegionX() + x, getRegionY() + y));
			// Disposed only when the texture data allows it; otherwise the pixmap still belongs to
			// the data.
			if (getTexture().getTextureData().disposePixmap()) pixmap.dispose();
			return c;
		} else {
			getTexture().getTextureData().prepare();
			return getPixel(x, y);
		}
	}
	
	public void setFilter(Texture.TextureFilter filter){
		getTexture().setFilter(filter, filter);
	}
	
	public void setFilter(Texture.TextureFilter minFilter, Texture.TextureFilter magFilter){
		getTexture().setFilter(minFilter, magFilter);
	}
	
	public void draw(float x, float y, float w, float h, Color c){
		// Starting at y + h with height -h flips the quad vertically, undoing the y-down camera's
		// flip; the image still covers y to y + h.
		GameContainer.getGraphics().draw(this, x, y + h, w, -h, c);
	}
	
	public void draw(float x, float y, float w, float h){
		draw(x, y, w, h, Color.white);
	}
	
	public void draw(float x, float y, float scale, Color c){
		// A scale of 2 on a 16x16 region draws it 32x32.
		draw(x, y, this.getRegionWidth() * scale, this.getRegionHeight() * scale, c);
	}
	
	public void draw(float x, float y, float scale){
		draw(x, y, this.getRegionWidth() * scale, this.getRegionHeight() * scale, Color.white);
	}
	
	public void draw(float x, float y){
		draw(x, y, this.getRegionWidth(), this.getRegionHeight(), Color.white);
	}
	
	public void dispose() {
		this.getTexture().dispose();
	}
}
