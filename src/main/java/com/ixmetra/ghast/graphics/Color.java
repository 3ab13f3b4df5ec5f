package com.ixmetra.ghast.graphics;

/**
 * libGDX's colour, with the constants and the decoding the engine uses.
 */
public class Color extends com.badlogic.gdx.graphics.Color {

	public static final Color white = new Color(1, 1, 1, 1);
	public static final Color black = new Color(0, 0, 0, 1);
	
	public Color(float r, float g, float b, float a) {
		super(r, g, b, a);
	}
	
	/**
	 * @param rgba8888 The colour packed as RGBA8888, as Pixmap.getPixel gives it.
	 */
	public Color(int rgba8888) {
		super(rgba8888);
	}
	
	/**
	 * Decodes an RGB value such as "0x575757" or "#575757" into an opaque colour.
	 */
	public static Color decode(String rgb) {
		return new Color((Integer.decode(rgb) << 8) | 0xff);
	}
}
