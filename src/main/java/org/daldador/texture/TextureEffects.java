package org.daldador.texture;

public final class TextureEffects
{
	private TextureEffects() { }

	/**
	 * A new texture with image's colours and, as its alpha, the grey level (mean of red, green
	 * and blue) of the mask's pixel at the same place. Both must have the same size.
	 */
	public static ITexture createsMaskEffect(ITexture mask, ITexture image)
	{
		if(mask.getWidth() != image.getWidth() || mask.getHeight() != image.getHeight())
		{
			throw new IllegalArgumentException("mask " + mask.getWidth() + "x" + mask.getHeight() + " does not match image " + image.getWidth() + "x" + image.getHeight());
		}
		int[] maskPixels = mask.getPixels();
		int[] pixels = image.getPixels().clone();
		for(int i = 0; i < pixels.length; i++)
		{
			int m = maskPixels[i];
			int grey = (((m >> 16) & 0xFF) + ((m >> 8) & 0xFF) + (m & 0xFF)) / 3;
			pixels[i] = (grey << 24) | (pixels[i] & 0xFFFFFF);
		}
		return new Texture(image.getWidth(), image.getHeight(), pixels);
	}
}
