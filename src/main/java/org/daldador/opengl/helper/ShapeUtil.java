package org.daldador.opengl.helper;

import org.daldador.math.Vector3f;
import org.daldador.opengl.IGL;

public final class ShapeUtil
{
	private ShapeUtil() { }

	/**
	 * Draws a quad in the z plane of position, with its lower-left corner at position, texture
	 * coordinates running 0..uRepeat and 0..vRepeat from that corner and the normal along +z.
	 */
	public static void drawRectangle_ZPlane_VtxUvNrm(IGL gl, float width, float height, float uRepeat, float vRepeat, Vector3f position)
	{
		float x = position.getX(), y = position.getY(), z = position.getZ();
		gl.glBegin(IGL.GL_QUADS);
		gl.glNormal(0, 0, 1);
		gl.glTexCoord(0, 0);
		gl.glVertex(x, y, z);
		gl.glTexCoord(uRepeat, 0);
		gl.glVertex(x + width, y, z);
		gl.glTexCoord(uRepeat, vRepeat);
		gl.glVertex(x + width, y + height, z);
		gl.glTexCoord(0, vRepeat);
		gl.glVertex(x, y + height, z);
		gl.glEnd();
	}
}
