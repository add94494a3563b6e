package org.daldador.texture;

/**
 * An image in memory.
 */
public interface ITexture
{
	public int getWidth();
	public int getHeight();
	/** Pixels as 0xAARRGGBB, row by row from the top row. */
	public int[] getPixels();
}
