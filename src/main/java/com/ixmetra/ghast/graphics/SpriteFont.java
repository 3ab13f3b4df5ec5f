package com.ixmetra.ghast.graphics;

import com.ixmetra.ghast.util.Vec2I;

/**
 * Represents a sprite font
 *
 * @see SpriteSheet
 */
public class SpriteFont {

    /**
     * Glyph i is the tile at column i of row 0 of the sheet and is matched against characters[i];
     * offsets[i], when present, adjusts that same glyph.
     */
    private SpriteSheet sprite;
    private char[] characters;
    private Vec2I[] offsets;
    private boolean forceUpperCase, forceLowerCase;
    /**
     * Size of tile (0,0). It is used as every glyph's cell size and as the advance for spaces and
     * tabs.
     */
    private int width, height;

    /**
     * Creates a fixed width SpriteFont.
     * Character set is separated by tile width.
     * Bitmap font from left to right, on the first row of the sheet.
     *
     * @param sprite Sprite font, must be in a SpriteSheet
     * @param chars All characters contained in the sprite
     */
    public SpriteFont(SpriteSheet sprite, String chars) {
        setSprite(sprite);
        setCharacters(chars);
    }

    /**
     * Creates a variable width SpriteFont.
     * Character advance is reduced by each offset's x coord.
     * Bitmap font from left to right, on the first row of the sheet.
     *
     * @param sprite Sprite font, must be in a SpriteSheet
     * @param chars All characters contained in the sprite
     * @param offsets The X offset of each character, and Y offsets for diacritical marks
     */
    public SpriteFont(SpriteSheet sprite, String chars, Vec2I[] offsets) {
        setSprite(sprite);
        setCharacters(chars);
        setOffsets(offsets);
    }

    /**
     * Draws a string with specified coordinates in the specified scale/color.
     *
     * @param text Text to be drawn
     * @param x X Position to draw the text
     * @param y Y Position to draw the text
     * @param scale Scale of text drawn
     * @param xPadding How many pixels horizontally between the characters
     * @param yPadding How many pixels vertically between the characters
     * @param color Color to apply to sprite
     */
    public final void draw(String text, float x, float y, float scale, float xPadding, float yPadding, Color color) {
        // Null or empty text draws nothing.
        if(text == null || text.isEmpty()) return;

        // Upper case wins when both forcing flags are set.
        if(forceUpperCase) text = text.toUpperCase();
        else if(forceLowerCase) text = text.toLowerCase();

        char[] chars = text.toCharArray();
        float xOff = x, yOff = y;
        for(int i = 0; i < chars.length; i++) {
            char character = chars[i];

            // Space, newline and tab only move the pen; no glyph is looked up for them.
            if(character == ' ') {
                xOff += (width + xPadding)*scale;
                continue;
            } else if(character == '\n') {
                // Newline returns to the starting x and moves down one line.
                xOff = x;
                yOff += (height + yPadding)*scale;
                continue;
            } else if(character == '\t') {
                // A tab advances three full cells, padding included, e.g. width 8, padding 1,
                // scale 2 gives 54.
                xOff += (width + xPadding)*3f*scale;
                continue;
            }

            // The first matching entry wins, so a duplicate character always draws the earlier
            // tile. A character not in the set is skipped without advancing.
            for(int index = 0; index < characters.length; index++) {
                char candidate = characters[index];
                if(character == candidate) {
                    Image img = sprite.getSubImage(index, 0);
                    // A y offset shifts this glyph alone, such as a diacritic.
                    boolean plain = offsets == null || offsets.length <= index || offsets[index] == null;
                    img.draw((int)xOff, (int)(plain ? yOff : yOff + offsets[index].y * scale), scale, color);

                    // Without an offset for this index, the glyph gets the full cell advance.
                    if(plain) {
                        xOff += (width + xPadding) * scale;
                        break;
                    }

                    // The x offset narrows the advance, e.g. width 8, offset x 3, padding 1, scale
                    // 2 gives 12.
                    xOff += (width - offsets[index].x + xPadding) * scale;
                    break;
                }
            }
        }
    }

    /**
     * Draws a string with specified coordinates in the specified scale/color.
     *
     * @param text Text to be drawn
     * @param x X Position to draw the text
     * @param y Y Position to draw the text
     * @param scale Scale of text drawn
     * @param color Color to apply to sprite
     */
    public final void draw(String text, float x, float y, float scale, Color color) {
        draw(text, x, y, scale, 0, 0, color);
    }

    /**
     * Sets the sprite of the font.
     *
     * @param sprite Sprite font, must be in a SpriteSheet
     */
    public final void setSprite(SpriteSheet sprite) {
        this.sprite = sprite;
        // The sheet must hold at least one tile; all glyphs are assumed to share this tile's size.
        width = sprite.getSubImage(0, 0).getWidth();
        height = sprite.getSubImage(0, 0).getHeight();
    }

    /**
     * Sets the characters used by the font. Should only be used with fixed
     * width fonts!
     *
     * @param characters String of characters the font sprite represents
     */
    public final void setCharacters(String characters) {
        this.characters = characters.toCharArray();
    }

    /**
     * Sets the characters used by the font. Should only be used with fixed
     * width fonts!
     *
     * @param characters Array of characters the font sprite represents
     */
    public final void setCharacters(char[] characters) {
        // Stores the caller's array itself, so later changes to that array change the font.
        this.characters = characters;
    }

    /**
     * Makes the font use only block capITaLS, DeSPITe lOwErCAsE lEttErS.
     * Also, if true, you only need the block caps in the sprite.
     *
     * @param force If the font will use uppercase characters only
     */
    public final void forceUpperCase(boolean force) {
        forceUpperCase = force;
    }

    /**
     * Only lowercase tEXT WILL BE DRAWN.
     * Ignored while uppercase is forced.
     *
     * @param force If the font will use lowercase characters only
     */
    public final void forceLowerCase(boolean force) {
        forceLowerCase = force;
    }

    /**
     * Returns how many characters are on the first row of the spritesheet.
     *
     * @return The number of sprites on the x axis of the spritesheet
     */
    public final int getCount() {
        return sprite.getHorizontalCount();
    }

    /**
     * Sets the character offsets. These shift the characters during rendering
     *
     * @param off The offset array
     */
    public final void setOffsets(Vec2I[] off) {
        offsets = off;
    }

    /**
     * Returns the width of the sprite.
     *
     * @return Width of each character
     */
    public final int getWidth() {
        return width;
    }

    /**
     * Returns the height of the sprite with a scale.
     *
     * @param scale Scale of text being drawn
     * @return Height of the characters
     */
    public final int getHeight(float scale) {
        // Truncates toward zero, e.g. height 7 at scale 1.5 gives 10.
        return (int)(height*scale);
    }

    /**
     * Returns the width of a string, up to the first line break
     *
     * @param text Text that will be calculated for its pixel length
     * @param scale Scale of the Character
     * @param spacing How many pixels between the characters
     * @return The length of the text in pixels
     */
    public final float getWidth(String text, float scale, float spacing) {
        // Text must not be null. Case forcing and per-glyph advances are the same as in draw.
        if(forceUpperCase) text = text.toUpperCase();
        else if(forceLowerCase) text = text.toLowerCase();

        float xOff = 0;
        char[] chars = text.toCharArray();
        for(int i = 0; i < chars.length; i++) {
            char character = chars[i];

            if(character == ' ') {
                xOff += (width + spacing)*scale;
                continue;
            } else if(character == '\n') {
                // Only the first line is measured.
                return xOff;
            } else if(character == '\t') {
                // A tab advances three full cells, spacing included, as in draw.
                xOff += (width + spacing)*3f*scale;
                continue;
            }

            for(int index = 0; index < characters.length; index++) {
                char candidate = characters[index];
                if(character == candidate) {
                    if(offsets == null || offsets.length <= index || offsets[index] == null) {
                        xOff += (width + spacing)*scale;
                    } else {
                        xOff += (width-offsets[index].x + spacing)*scale;
                    }
                    break;
                }
            }
        }
        return xOff;
    }

    /**
     * Destroys the sprite and all character offsets
     */
    public final void destroy() {
        // Arrays are emptied rather than nulled so lookups match nothing; setSprite must be called
        // again before drawing.
        sprite = null;
        characters = new char[0];
        offsets = new Vec2I[0];
        forceUpperCase = false;
        forceLowerCase = false;
        width = 0;
        height = 0;
    }
}
