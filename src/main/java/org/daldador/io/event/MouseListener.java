/*
 * Button and hover callbacks; entered and exited events reach listeners with ids 504 and 505.
 */
package org.daldador.io.event;

public interface MouseListener
{
	public void mouseClicked(MouseEvent e);
	public void mousePressed(MouseEvent e);
	public void mouseReleased(MouseEvent e);
	public void mouseEntered(MouseEvent e);
	public void mouseExited(MouseEvent e);
}
