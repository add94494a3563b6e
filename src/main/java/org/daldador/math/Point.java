/*
 * Mutable integer point; toString gives "(x,y)", the form that widget tests compare locations and
 * centres against.
 */
package org.daldador.math;

/**
 * Mutable integer point.
 */
public class Point
{
	private int x;
	private int y;

	public Point(int x, int y)
	{
		set(x, y);
	}

	public void set(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	public String toString()
	{
		return "(" + x + "," + y + ")";
	}
}
