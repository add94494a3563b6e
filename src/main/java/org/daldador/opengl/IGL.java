/*
 * Abstract GL context that every drawing and texture upload goes through, so the caller, or a
 * recording implementation in tests, supplies the real calls.
 */
package org.daldador.opengl;

import java.nio.ByteBuffer;

/**
 * The OpenGL context handed in by the library's caller. Each method is OpenGL's function of the
 * same name, without its type suffix.
 */
public interface IGL
{
	/**
	 * These are OpenGL's own enum values, passed unchanged to the context.
	 */
	int GL_CURRENT_BIT            = 0x0001;
	int GL_QUADS                  = 0x0007;
	int GL_BLEND                  = 0x0BE2;
	int GL_TEXTURE_2D             = 0x0DE1;
	int GL_UNSIGNED_BYTE          = 0x1401;
	int GL_MODELVIEW              = 0x1700;
	int GL_PROJECTION             = 0x1701;
	int GL_RGBA                   = 0x1908;
	int GL_LINEAR                 = 0x2601;
	int GL_LINEAR_MIPMAP_LINEAR   = 0x2703;
	int GL_TEXTURE_MIN_FILTER     = 0x2801;
	int GL_COLOR_BUFFER_BIT       = 0x4000;
	/**
	 * Used by the texture loader as a texture parameter set to 1 or 0 to turn mipmap generation on
	 * or off.
	 */
	int GL_GENERATE_MIPMAP        = 0x8191;

	/**
	 * Sets the current colour, which fonts also draw their text in.
	 */
	public void glColor(float r, float g, float b);

	/**
	 * Calls must be paired; with GL_CURRENT_BIT the push saves the current colour and the pop
	 * restores it.
	 */
	public void glPushAttrib(int mask);
	public void glPopAttrib();

	public void glBlendFunc(int sfactor, int dfactor);
	public void glEnable(int cap);
	public void glDisable(int cap);
	public boolean glIsEnabled(int cap);

	/**
	 * Returns one new texture name; the recording GL in the tests hands out 1, 2, 3 and so on, in
	 * upload order.
	 */
	public int glGenTextures();
	public boolean glIsTexture(int texture);
	public void glBindTexture(int target, int texture);
	public void glTexParameter(int target, int pname, int param);
	/**
	 * pixels must be tightly packed RGBA bytes with the bottom row first, which is the order the
	 * texture loader writes.
	 */
	public void glTexImage2D(int target, int level, int internalFormat, int width, int height, int border, int format, int type, ByteBuffer pixels);

	public void glBegin(int mode);
	public void glEnd();
	public void glVertex(float x, float y, float z);
	public void glTexCoord(float s, float t);
	public void glNormal(float x, float y, float z);

	public void glMatrixMode(int mode);
	public void glPushMatrix();
	public void glPopMatrix();
	public void glLoadIdentity();
	/**
	 * ViewHelper calls this with 0..width and 0..height of the drawable, giving one unit per pixel
	 * with y pointing up.
	 */
	public void glOrtho(double left, double right, double bottom, double top, double near, double far);
}
