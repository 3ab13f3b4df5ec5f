package com.ixmetra.ghast.util;

/**
 * Box collider that allows hit detection.
 */
public class Box {

	/**
	 * Public fields, so they can be changed without the setters. The far edges are x + width and y
	 * + height.
	 */
	public float x, y, width, height;
	
	/**
	 * Initialize an empty Box collider.
	 */
	public Box() {
		x = 0;
		y = 0;
		width = 0;
		height = 0;
	}
	
	/**
	 * Initialize a Box collider.
	 * 
	 * @param b Box to reference
	 */
	public Box(Box b) {
		set(b);
	}
	
	/**
	 * Initialize a Box collider.
	 * 
	 * @param width Width
	 * @param height Height
	 */
	public Box(float width, float height) {
		// The position stays at 0, 0.
		this.width = width;
		this.height = height;
	}
	
	/**
	 * Initialize a Box collider.
	 * 
	 * @param x Left position
	 * @param y Bottom position
	 * @param w Width
	 * @param h Height
	 */
	public Box(float x, float y, float w, float h) {
		this.x = x;
		this.y = y;
		width = w;
		height = h;
	}

	/**
	 * Sets collider to specified values.
	 * 
	 * @param x Left position
	 * @param y Bottom position
	 * @param w Width
	 * @param h Height
	 * 
	 * @return Collider
	 */
	public final Box set(float x, float y, float w, float h) {
		// Every setter returns this so that calls can be chained.
		this.x = x;
		this.y = y;
		width = w;
		height = h;
		return this;
	}
	
	/**
	 * Sets collider to specified values.
	 * 
	 * @param point Position (X, Y)
	 * @param dim Dimensions (Width, Height)
	 * 
	 * @return Collider
	 */
	public final Box set(Vec2F point, Dimension dim) {
		x = point.x;
		y = point.y;
		width = dim.width;
		height = dim.height;
		return this;
	}
	
	/**
	 * Sets collider to specified values.
	 * 
	 * @param b Box to clone
	 * 
	 * @return Collider
	 */
	public final Box set(Box b) {
		this.x = b.x;
		this.y = b.y;
		width = b.width;
		height = b.height;
		return this;
	}
	
	/**
	 * Sets collider's X position.
	 * 
	 * @param x X position
	 * 
	 * @return Collider
	 */
	public final Box setX(float x) {
		this.x = x;
		return this;
	}
	
	/**
	 * Sets collider's Y position.
	 * 
	 * @param y Y position
	 * 
	 * @return Collider
	 */
	public final Box setY(float y) {
		this.y = y;
		return this;
	}
	
	/**
	 * Sets collider's width.
	 * 
	 * @param width Width
	 * 
	 * @return Collider
	 */
	public final Box setWidth(float width) {
		this.width = width;
		return this;
	}
	
	/**
	 * Sets collider's height.
	 * 
	 * @param height Height
	 * 
	 * @return Collider
	 */
	public final Box setHeight(float height) {
		this.height = height;
		return this;
	}
	
	/**
	 * Sets collider's location.
	 * 
	 * @param x X position
	 * @param y Y position
	 * 
	 * @return Collider
	 */
	public final Box setLocation(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}
	
	/**
	 * Sets collider's location.
	 * 
	 * @param point Position (X, Y)
	 * 
	 * @return Collider
	 */
	public final Box setLocation(Vec2F point) {
		x = point.x;
		y = point.y;
		return this;
	}
	
	/**
	 * Sets collider's dimensions.
	 * 
	 * @param width Width
	 * @param height Height
	 * 
	 * @return Collider
	 */
	public final Box setDimension(float width, float height) {
		this.width = width;
		this.height = height;
		return this;
	}
	
	/**
	 * Sets collider's dimensions.
	 * 
	 * @param dim Dimension (Width, Height)
	 * 
	 * @return Collider
	 */
	public final Box setDimension(Dimension dim) {
		width = dim.width;
		height = dim.height;
		return this;
	}
	
	/**
	 * Raises collider's X position by a specified amount.
	 * 
	 * @param amount Amount to raise X position
	 * 
	 * @return Collider
	 */
	public final Box incX(float amount) {
		x += amount;
		return this;
	}
	
	/**
	 * Raises collider's Y position by a specified amount.
	 * 
	 * @param amount Amount to raise Y position
	 * 
	 * @return Collider
	 */
	public final Box incY(float amount) {
		y += amount;
		return this;
	}

	/**
	 * Raises collider's width by a specified amount.
	 * 
	 * @param amount Amount to raise width
	 * 
	 * @return Collider
	 */
	public final Box incWidth(float amount) {
		width += amount;
		return this;
	}
	
	/**
	 * Raises collider's height by a specified amount.
	 * 
	 * @param amount Amount to raise height
	 * 
	 * @return Collider
	 */
	public final Box incHeight(float amount) {
		height += amount;
		return this;
	}
	
	/**
	 * Lowers collider's X position by a specified amount.
	 * 
	 * @param amount Amount to lower X position
	 * 
	 * @return Collider
	 */
	public final Box decX(float amount) {
		x -= amount;
		return this;
	}
	
	/**
	 * Lowers collider's Y position by a specified amount.
	 * 
	 * @param amount Amount to lower Y position
	 * 
	 * @return Collider
	 */
	public final Box decY(float amount) {
		y -= amount;
		return this;
	}
	
	/**
	 * Lowers collider's width by a specified amount.
	 * 
	 * @param amount Amount to lower width
	 * 
	 * @return Collider
	 */
	public final Box decWidth(float amount) {
		// Nothing stops width or height from going negative, and the hit tests do not reorder the
		// edges when they do.
		width -= amount;
		return this;
	}
	
	/**
	 * Lowers collider's height by a specified amount.
	 * 
	 * @param amount Amount to lower height
	 * 
	 * @return Collider
	 */
	public final Box decHeight(float amount) {
		height -= amount;
		return this;
	}
	
	/**
	 * @return Collider's X position
	 */
	public final float getX() {
		return x;
	}
	
	/**
	 * @return Collider's Y position
	 */
	public final float getY() {
		return y;
	}
	
	/**
	 * @return Collider's width
	 */
	public final float getWidth() {
		return width;
	}
	
	/**
	 * @return Collider's height
	 */
	public final float getHeight() {
		return height;
	}
	
	/**
	 * @return Collider's location
	 */
	public final Vec2F getVec2F() {
		// Returns a new object, so changing it does not move the box.
		return new Vec2F(x, y);
	}
	
	/**
	 * @return Collider's dimensions
	 */
	public final Dimension getDimension() {
		// Returns a new object, so changing it does not resize the box.
		return new Dimension(width, height);
	}
	
	/**
	 * @return Collider's X position plus its width
	 */
	public final float getEndX() {
		return getX() + getWidth();
	}
	
	/**
	 * @return Collider's Y position plus its height
	 */
	public final float getEndY() {
		return getY() + getHeight();
	}
	
	/**
	 * @return Collider's width divided by 2
	 */
	public final float getHalfWidth() {
		return getWidth() / 2;
	}
	
	/**
	 * @return Collider's height divided by 2
	 */
	public final float getHalfHeight() {
		return getHeight() / 2;
	}
	
	/**
	 * @return Collider's X position plus half its width
	 */
	public final float getCenterX() {
		return getX() + getHalfWidth();
	}
	
	/**
	 * @return Collider's Y position plus half its height
	 */
	public final float getCenterY() {
		return getY() + getHalfHeight();
	}
	
	/**
	 * Tests collision.
	 * 
	 * @param o Other collider object
	 * 
	 * @return Collision
	 */
	public boolean hitTest(Box o) {
		// The comparisons are inclusive, so boxes that only touch count as a hit. A box at 0, 0 of
		// size 10 x 10 hits a box at 10, 0 of size 5 x 5.
		return (o.getEndX() >= getX() && o.getEndY() >= getY()) &&
				(getEndX() >= o.getX() && getEndY() >= o.getY());
	}
	
	/**
	 * Tests collision.
	 * 
	 * @param x Area X coordinate
	 * @param y Area Y coordinate
	 * @param width Area width
	 * @param height Area height
	 * 
	 * @return Collision
	 */
	public boolean hitTest(float x, float y, float width, float height) {
		return (x + width >= getX() && y + height >= getY()) &&
				(getEndX() >= x && getEndY() >= y);
	}
	
	/**
	 * Test collision on a single point.
	 * 
	 * @param x Point X coordinate
	 * @param y Point Y coordinate
	 * 
	 * @return Collision
	 */
	public boolean hitTest(float x, float y) {
		// The point is tested as a 1 x 1 area. For a box starting at x = 0, a point at x = -1
		// reaches 0 and counts as a hit.
		return hitTest(x, y, 1, 1);
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		// This builds a new Box instead of calling super.clone, so it never throws even though Box
		// is not Cloneable. A subclass that does not override it gets a plain Box.
		return new Box(x, y, width, height);
	}
	
	@Override
	public String toString() {
		// Formats as {x, y - width x height}, for example {1.0, 2.0 - 3.0 x 4.0}.
		return new StringBuilder("{").append(x).append(", ").append(y).append(" - ").append(width).append(" x ").append(height).append("}").toString();
	}

}
