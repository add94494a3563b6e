package org.daldador.font;

import org.daldador.math.Vector2f;
import org.daldador.math.Vector3f;

/**
 * Font renderer handed in by the library's caller.
 */
public interface IFont
{
	public enum FontAlign { Left, Center }

	/**
	 * Draws the text at position in the current GL colour, aligned on position's x by align.
	 * size -1 means the font's own size.
	 */
	public void drawTextAt(String text, FontAlign align, int size, Vector3f position);

	/** Width and height in pixels of the text at the given size (-1: the font's own). */
	public Vector2f getTextSize(String text, int size);
}
