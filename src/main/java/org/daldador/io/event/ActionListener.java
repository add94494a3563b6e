/*
 * Receives action events from widgets that accept action listeners.
 */
package org.daldador.io.event;

public interface ActionListener
{
	public void actionPerformed(ActionEvent e);
}
