/*
 * Stand-in for the host's font renderer: every character is one 8x12 px cell. It draws nothing;
 * drawTextAt adds a line to the GL stand-in's record.
 */
package org.daldador.stubs;

import org.daldador.font.IFont;
import org.daldador.math.Vector2f;
import org.daldador.math.Vector3f;

public class StandInFont implements IFont
{
	public static final int CELL_WIDTH = 8;
	public static final int CELL_HEIGHT = 12;

	private final StandInGL gl;

	public StandInFont(StandInGL gl)
	{
		this.gl = gl;
	}

	public void drawTextAt(String text, FontAlign align, int size, Vector3f position)
	{
		gl.draw("text \"" + text + "\" " + align + " at (" + StandInGL.number(position.getX()) + "," + StandInGL.number(position.getY()) + ")");
	}

	public Vector2f getTextSize(String text, int size)
	{
		return new Vector2f(text.length() * CELL_WIDTH, CELL_HEIGHT);
	}
}
