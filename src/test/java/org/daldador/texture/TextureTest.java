/*
 * Checks the mask effect's alpha arithmetic, and the loader's byte order and mipmap flag, against
 * the recording GL.
 */
package org.daldador.texture;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.daldador.stubs.StandInGL;
import org.junit.jupiter.api.Test;

class TextureTest
{
	@Test
	void theMaskEffectTakesTheAlphaFromTheMasksGreyLevelAndKeepsTheColours()
	{
		// Mask 0xFF306090 has grey level (0x30+0x60+0x90)/3 = 288/3 = 0x60, and white gives 0xFF;
		// the mask's own alpha is ignored.
		ITexture mask = new Texture(2, 1, new int[] {0xFF306090, 0x00FFFFFF});
		ITexture image = new Texture(2, 1, new int[] {0x11223344, 0x00ABCDEF});
		assertArrayEquals(new int[] {0x60223344, 0xFFABCDEF}, TextureEffects.createsMaskEffect(mask, image).getPixels());
		// The source image must stay unchanged, because the effect writes to a clone.
		assertEquals(0x11223344, image.getPixels()[0]);
		assertThrows(IllegalArgumentException.class, () -> TextureEffects.createsMaskEffect(new Texture(1, 1, new int[1]), image));
	}

	@Test
	void theLoaderUploadsRgbaBytesBottomRowFirstAndMipmapsOnRequest()
	{
		StandInGL gl = new StandInGL(1, 1);
		TextureLoader loader = new TextureLoader(gl);
		// A 1-wide, 2-high texture with top row 0x80102030 and bottom row 0xFF405060; the expected
		// bytes hold the bottom row first, each pixel as R, G, B, A.
		ITexture texture = new Texture(1, 2, new int[] {0x80102030, 0xFF405060});
		int plain = loader.loadTexture2D(texture, new TextureParam()).id;
		TextureParam param = new TextureParam();
		param.mipmap = true;
		loader.loadTexture2D(texture, param);
		assertEquals(List.of("upload texture 1 1x2", "upload texture 2 1x2 mipmapped"), gl.record());
		byte[] bytes = new byte[8];
		gl.pixels(plain).get(0, bytes);
		assertArrayEquals(new byte[] {0x40, 0x50, 0x60, (byte)0xFF, 0x10, 0x20, 0x30, (byte)0x80}, bytes);
	}
}
