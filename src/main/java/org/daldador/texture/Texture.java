/*
 * Holds an image's size and its pixel array exactly as given; getPixels returns that same array,
 * so any change to it changes this texture.
 */
package org.daldador.texture;

public class Texture implements ITexture
{
	private final int width;
	private final int height;
	private final int[] pixels;

	public Texture(int width, int height, int[] pixels)
	{
		this.width = width;
		this.height = height;
		this.pixels = pixels;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public int[] getPixels()
	{
		return pixels;
	}
}
