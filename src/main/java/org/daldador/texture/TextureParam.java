package org.daldador.texture;

/**
 * Options for TextureLoader.
 */
public class TextureParam
{
	/** Builds the mipmaps of the texture. */
	public boolean mipmap = false;
}
