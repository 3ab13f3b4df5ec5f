package com.ixmetra.ghast.util;

/**
 * Dimension is a basic two-dimensional object thats stores width and height.
 */
public class Dimension {
	
	/**
	 * Public fields with no checks, so negative sizes are allowed.
	 */
	public float width, height;
	
	/**
	 * Initialize an empty dimension.
	 */
	public Dimension() {
		width = 0;
		height = 0;
	}
	
	/**
	 * Initialize a dimension.
	 * 
	 * @param dim Dimension to clone
	 */
	public Dimension(Dimension dim) {
		set(dim.width, dim.height);
	}
	
	/**
	 * Initialize a dimension.
	 * 
	 * @param width Width
	 * @param height Height
	 */
	public Dimension(float width, float height) {
		this.width = width;
		this.height = height;
	}
	
	/**
	 * Sets the dimensions width to a specified value.
	 * 
	 * @param width Width
	 * 
	 * @return Dimension
	 */
	public final Dimension setWidth(float width) {
		this.width = width;
		return this;
	}
	
	/**
	 * Sets the dimensions height to a specified value.
	 * 
	 * @param height Height
	 * 
	 * @return Dimension
	 */
	public final Dimension setHeight(float height) {
		this.height = height;
		return this;
	}
	
	/**
	 * Sets the dimensions width and height from another dimension.
	 * 
	 * @param dim Dimension to clone
	 * 
	 * @return Dimension
	 */
	public final Dimension set(Dimension dim) {
		// Copies the values, so later changes to dim do not affect this dimension.
		width = dim.width;
		height = dim.height;
		return this;
	}
	
	/**
	 * Sets the dimensions width and height to a specified value.
	 * 
	 * @param width Width
	 * @param height Height
	 * 
	 * @return Dimension
	 */
	public final Dimension set(float width, float height) {
		this.width = width;
		this.height = height;
		return this;
	}
	
	/**
	 * @return Width
	 */
	public final float getWidth() {
		return width;
	}
	
	/**
	 * @return Height
	 */
	public final float getHeight() {
		return height;
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		// Builds a new Dimension instead of calling super.clone, so it never throws even though
		// Dimension is not Cloneable.
		return new Dimension(width, height);
	}
	
	@Override
	public String toString() {
		// Formats as {width x height}, for example {3.0 x 4.0}.
		return new StringBuilder("{").append(width).append(" x ").append(height).append("}").toString();
	}
	
}
