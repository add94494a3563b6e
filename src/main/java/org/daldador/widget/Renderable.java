/*
 * Declares the single method a widget implements to draw itself through an IGLApi.
 */
package org.daldador.widget;

import org.daldador.opengl.IGLApi;

interface Renderable {
	public void render(IGLApi api);
}
