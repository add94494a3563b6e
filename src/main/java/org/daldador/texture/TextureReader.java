package org.daldador.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import org.daldador.io.Stream;

/**
 * Decodes images (PNG and the other formats javax.imageio reads).
 */
public class TextureReader
{
	/** Reads and closes the stream. */
	public ITexture readTexture(Stream stream)
	{
		try(Stream in = stream)
		{
			BufferedImage image = ImageIO.read(in);
			if(image == null) throw new IOException("not a readable image");
			int width = image.getWidth(), height = image.getHeight();
			return new Texture(width, height, image.getRGB(0, 0, width, height, null, 0, width));
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
