/*
 * Called by widgets when their state changes, such as a checkbox toggle.
 */
package org.daldador.io.event;

public interface ChangeListener
{
	public void stateChanged(ChangeEvent e);
}
