/*
 * Pointer motion callbacks for ids 503 (moved) and 506 (dragged).
 */
package org.daldador.io.event;

public interface MouseMotionListener
{
	public void mouseMoved(MouseEvent e);
	public void mouseDragged(MouseEvent e);
}
