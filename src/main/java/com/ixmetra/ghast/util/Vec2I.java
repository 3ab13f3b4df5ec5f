/*
 * Integer two-component vector with the same chaining style as the float vector: setters and
 * arithmetic change x and y in place and return this. Its equals helper is static and never reads
 * an instance.
 */
package com.ixmetra.ghast.util;

public class Vec2I
{
	public int x, y;
	
	public Vec2I()
	{
		this.x = 0;
		this.y = 0;
	}
	
	public Vec2I(Vec2I vec)
	{
		this.x = vec.x;
		this.y = vec.y;
	}
	
	public Vec2I(int x, int y)
	{
		this.x = x;
		this.y = y;
	}
	
	public final Vec2I set(Vec2I vec)
	{
		this.x = vec.x;
		this.y = vec.y;
		return this;
	}
	
	public final Vec2I set(int x, int y)
	{
		this.x = x;
		this.y = y;
		return this;
	}
	
	public final Vec2I setX(int x)
	{
		this.x = x;
		return this;
	}
	
	public final Vec2I setY(int y)
	{
		this.y = y;
		return this;
	}
	
	public final Vec2I incX(int x)
	{
		this.x += x;
		return this;
	}
	
	public final Vec2I incY(int y)
	{
		this.y += y;
		return this;
	}
	
	public final Vec2I decX(int x)
	{
		this.x -= x;
		return this;
	}
	
	public final Vec2I decY(int y)
	{
		this.y -= y;
		return this;
	}
	
	public final Vec2I add(int x, int y)
	{
		this.x += x;
		this.y += y;
		return this;
	}
	
	/**
	 * Subtracts from both components, the same as calling decX and then decY.
	 */
	public final Vec2I negate(int x, int y)
	{
		this.x -= x;
		this.y -= y;
		return this;
	}
	
	public final int getX() { return x; }
	
	public final int getY() { return y; }
	
	/**
	 * @return if x and y are equal within the threshold ERROR
	 */
	public static final boolean equals(int x, int y, int ERROR)
	{
		// Both bounds are strict, so equals(4, 3, 2) is true, while equals(5, 3, 2) is false
		// because 5 < 3 + 2 fails.
		if ((x > y - ERROR) && x < (y + ERROR))
			return true;
		
		return false;
	}
	
	public String toString()
	{
		return "{" + x + ", " + y + "}";
	}
	
	protected Object clone() throws CloneNotSupportedException
	{
		return new Vec2I(this.x, this.y);
	}
}
