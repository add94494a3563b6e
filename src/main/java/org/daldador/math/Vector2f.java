/*
 * Immutable float pair, returned by fonts as text width and height.
 */
package org.daldador.math;

public class Vector2f
{
	private final float x;
	private final float y;

	public Vector2f(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	public float getX()
	{
		return x;
	}

	public float getY()
	{
		return y;
	}
}
