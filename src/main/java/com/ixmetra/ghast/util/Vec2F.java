/*
 * Mutable two-component float vector. Its setters and arithmetic change x and y in place and
 * return this, so calls chain: new Vec2F().set(1, 2).incX(3) gives {4.0, 2.0}. The equals helpers
 * compare their two arguments with each other using the ERROR tolerance and never read the
 * vector's own components.
 */
package com.ixmetra.ghast.util;

public class Vec2F
{
	/**
	 * Half-width of the open interval used by equals: two values match only when they differ by
	 * strictly less than this.
	 */
	public static final float ERROR = 0.00002f;
	public float x, y;
	
	public Vec2F()
	{
		this.x = 0;
		this.y = 0;
	}
	
	public Vec2F(Vec2F vec)
	{
		this.x = vec.x;
		this.y = vec.y;
	}
	
	public Vec2F(float x, float y)
	{
		this.x = x;
		this.y = y;
	}
	
	public final Vec2F set(Vec2F vec)
	{
		this.set(vec.x, vec.y);
		return this;
	}
	
	public final Vec2F set(float x, float y)
	{
		this.x = x;
		this.y = y;
		return this;
	}
	
	public final Vec2F setX(float x)
	{
		this.x = x;
		return this;
	}
	
	public final Vec2F setY(float y)
	{
		this.y = y;
		return this;
	}
	
	public final Vec2F incX(float x)
	{
		this.x += x;
		return this;
	}
	
	public final Vec2F incY(float y)
	{
		this.y += y;
		return this;
	}
	
	public final Vec2F decX(float x)
	{
		this.x -= x;
		return this;
	}
	
	public final Vec2F decY(float y)
	{
		this.y -= y;
		return this;
	}
	
	public final Vec2F add(float x, float y)
	{
		this.x += x;
		this.y += y;
		return this;
	}
	
	/**
	 * Subtracts from both components, the same as calling decX and then decY.
	 */
	public final Vec2F negate(float x, float y)
	{
		this.x -= x;
		this.y -= y;
		return this;
	}
	
	public final float getX() { return x; }
	
	public final float getY() { return y; }
	
	public final boolean equals(float x, float y)
	{
		// For example 1.0 and 1.00001 differ by 0.00001, so the result is true; a difference of
		// exactly ERROR gives false because both bounds are strict.
		if ((x > y - ERROR) && x < (y + ERROR))
			return true;
		
		return false;
	}
	
	/**
	 * @param err_extra - increases the threshold by this much
	 * @return if x and y are equal within the threshold
	 */
	public final boolean equals(float x, float y, float err_extra)
	{
		// With err_extra 0.5, x = 1.4 and y = 1.0 match because 1.4 < 1.0 + ERROR + 0.5.
		if ((x > y - ERROR - err_extra) && x < (y + ERROR + err_extra))
			return true;
		
		return false;
	}
	
	public final Vec2I toVec2I()
	{
		// The casts truncate toward zero, so {-1.7, 2.9} becomes {-1, 2}.
		return new Vec2I((int)x, (int)y);
	}
	
	public String toString()
	{
		return "{" + x + ", " + y + "}";
	}
	
	protected Object clone() throws CloneNotSupportedException
	{
		return new Vec2F(this.x, this.y);
	}
}
