package org.daldador.opengl.helper;

import org.daldador.math.Size;
import org.daldador.opengl.IGL;
import org.daldador.opengl.IGLApi;

public final class ViewHelper
{
	private ViewHelper() { }

	/**
	 * Saves the projection and modelview matrices, then sets a pixel orthographic projection over
	 * the scene component, y up, with an identity modelview.
	 */
	public static void beginOrtho(IGLApi api)
	{
		IGL gl = api.getGL();
		Size size = api.getSceneTarget().getComponent().getSize();
		gl.glMatrixMode(IGL.GL_PROJECTION);
		gl.glPushMatrix();
		gl.glLoadIdentity();
		gl.glOrtho(0, size.getWidth(), 0, size.getHeight(), -1, 1);
		gl.glMatrixMode(IGL.GL_MODELVIEW);
		gl.glPushMatrix();
		gl.glLoadIdentity();
	}

	/** Restores the matrices saved by beginOrtho. */
	public static void endOrtho(IGLApi api)
	{
		IGL gl = api.getGL();
		gl.glMatrixMode(IGL.GL_PROJECTION);
		gl.glPopMatrix();
		gl.glMatrixMode(IGL.GL_MODELVIEW);
		gl.glPopMatrix();
	}
}
