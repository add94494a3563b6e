/*
 * Receives key events, one method for each of the three ids.
 */
package org.daldador.io.event;

public interface KeyListener
{
	public void keyTyped(KeyEvent e);
	public void keyPressed(KeyEvent e);
	public void keyReleased(KeyEvent e);
}
