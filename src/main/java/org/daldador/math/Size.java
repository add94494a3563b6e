/*
 * Mutable width and height pair; toString gives "WIDTHxHEIGHT", e.g. "64x16", the form that widget
 * tests compare packed sizes against.
 */
package org.daldador.math;

/**
 * Mutable integer size in pixels.
 */
public class Size
{
	private int width;
	private int height;

	public Size(int width, int height)
	{
		set(width, height);
	}

	public void set(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public String toString()
	{
		return width + "x" + height;
	}
}
