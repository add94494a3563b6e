package org.daldador.texture;

import java.nio.ByteBuffer;

import org.daldador.opengl.IGL;

/**
 * Uploads textures to a GL context.
 */
public class TextureLoader
{
	/** A texture held by the GL context. */
	public static class GLTexture
	{
		/** The GL texture name. */
		public final int id;

		GLTexture(int id)
		{
			this.id = id;
		}
	}

	private final IGL gl;

	public TextureLoader(IGL gl)
	{
		this.gl = gl;
	}

	/**
	 * Makes a new GL texture, leaves it bound and uploads the pixels as RGBA bytes, bottom row
	 * first as GL expects.
	 */
	public GLTexture loadTexture2D(ITexture texture, TextureParam param)
	{
		int width = texture.getWidth(), height = texture.getHeight();
		int[] pixels = texture.getPixels();
		ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4);
		for(int y = height - 1; y >= 0; y--)
		{
			for(int x = 0; x < width; x++)
			{
				int argb = pixels[y * width + x];
				buffer.put((byte)(argb >> 16)).put((byte)(argb >> 8)).put((byte)argb).put((byte)(argb >> 24));
			}
		}
		buffer.flip();

		int id = gl.glGenTextures();
		gl.glBindTexture(IGL.GL_TEXTURE_2D, id);
		gl.glTexParameter(IGL.GL_TEXTURE_2D, IGL.GL_TEXTURE_MIN_FILTER, param.mipmap ? IGL.GL_LINEAR_MIPMAP_LINEAR : IGL.GL_LINEAR);
		gl.glTexParameter(IGL.GL_TEXTURE_2D, IGL.GL_GENERATE_MIPMAP, param.mipmap ? 1 : 0);
		gl.glTexImage2D(IGL.GL_TEXTURE_2D, 0, IGL.GL_RGBA, width, height, 0, IGL.GL_RGBA, IGL.GL_UNSIGNED_BYTE, buffer);
		return new GLTexture(id);
	}
}
