package com.ixmetra.ghast.graphics;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Represents a sprite sheet
 *
 * @see Image
 */
public class SpriteSheet {

    /**
     * subImage is indexed [row][column]; each entry wraps one tw by th region of sprite.
     */
    private Image sprite;
    private Image[][] subImage;
    private int horizontalCount, verticalCount;

    /**
     * Creates a sprite sheet by splitting the image into tiles.
     *
     * @param image A texture with all images contained therein
     * @param tw Tile Width
     * @param th Tile Height
     */
    public SpriteSheet(Image image, int tw, int th) {
        sprite = image;
        // Integer division drops partial tiles, e.g. a 100 pixel wide image with tw 16 gives 6
        // columns and the last 4 pixels are never used.
        horizontalCount = image.getWidth()/tw;
        verticalCount = image.getHeight()/th;
        TextureRegion[][] temp = sprite.split(tw, th);
        // Sized from the counts above, which match the whole tiles that split produces.
        subImage = new Image[verticalCount][horizontalCount];
        for(int i = 0; i < horizontalCount; i++) {
            for(int j = 0; j < verticalCount; j++) {
                subImage[j][i] = new Image(temp[j][i]);
            }
        }
        temp = null;
    }

    /**
     * Gets an image in the sheet separated by tw and th.
     *
     * @param tx Tile X Position (first is 0)
     * @param ty Tile Y Position (first is 0)
     *
     * @return A portion of the image, or null if out of range
     */
    public Image getSubImage(int tx, int ty) {
        // Out-of-range tiles return null instead of throwing.
        if(tx < 0 || tx >= horizontalCount || ty < 0 || ty >= verticalCount) return null;
        return subImage[ty][tx];
    }

    /**
     * Returns the width of the SpriteSheet
     *
     * @return Width of the SpriteSheet
     */
    public int getWidth() {
        // The whole sheet's size in pixels, not a tile count.
        return sprite.getRegionWidth();
    }

    /**
     * Returns the height of the Spritesheet
     *
     * @return Height of the SpriteSheet
     */
    public int getHeight() {
        return sprite.getRegionHeight();
    }

    /**
     * Draws the spritesheet, with parameters
     *
     * @param x X Position to draw the spritesheet
     * @param y Y Position to draw the spritesheet
     * @param w Width of the spritesheet
     * @param h Height of the spritesheet
     * @param color Color to apply to sprite
     */
    public void draw(float x, float y, float w, float h, Color color) {
        sprite.draw(x, y, w, h, color);
    }

    /**
     * Draws the spritesheet, with parameters
     *
     * @param x X Position to draw the spritesheet
     * @param y Y Position to draw the spritesheet
     * @param w Width of the spritesheet
     * @param h Height of the spritesheet
     */
    public void draw(float x, float y, float w, float h) {
        sprite.draw(x, y, w, h, Color.white);
    }

    /**
     * Draws the spritesheet, with parameters
     *
     * @param x X Position to draw the spritesheet
     * @param y Y Position to draw the spritesheet
     * @param scale The scale of the sprite sheet
     */
    public void draw(float x, float y, float scale) {
        // Draws the full sheet scaled from its own pixel size.
        sprite.draw(x, y, sprite.getRegionWidth()*scale, sprite.getRegionHeight()*scale, Color.white);
    }

    /**
     * Draws the spritesheet, with parameters
     *
     * @param x X Position to draw the spritesheet
     * @param y Y Position to draw the spritesheet
     */
    public void draw(float x, float y) {
        sprite.draw(x, y, sprite.getRegionWidth(), sprite.getRegionHeight(), Color.white);
    }

    /**
     * Get the spritesheet's vertical count
     *
     * @return How many sprites exist on the y axis
     */
    public int getVerticalCount() {
        return verticalCount;
    }

    /**
     * Get the spritesheet's horizontal count
     *
     * @return How many sprites exist on the x axis
     */
    public int getHorizontalCount() {
        return horizontalCount;
    }

    /**
     * Disposes the SpriteSheet's sub images and texture
     */
    public void dispose() {
        // Sub images are disposed first; the shared texture is disposed last, once, through the
        // sheet image.
        for(int i = 0; i < horizontalCount; i++) {
            for(int j = 0; j < verticalCount; j++) {
               subImage[j][i].dispose();
            }
        }
        sprite.getTexture().dispose();
    }
}
