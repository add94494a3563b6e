package org.daldador.opengl;

import org.daldador.math.Size;

/**
 * The GL context and the drawable it renders to, handed in by the library's caller.
 */
public interface IGLApi
{
	public IGL getGL();

	public SceneTarget getSceneTarget();

	public interface SceneTarget
	{
		public Component getComponent();
	}

	public interface Component
	{
		/** Size of the drawable in pixels. */
		public Size getSize();
	}
}
