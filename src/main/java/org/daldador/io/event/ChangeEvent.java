/*
 * Event that carries only its source, the widget whose state changed.
 */
package org.daldador.io.event;

import java.util.EventObject;

public class ChangeEvent extends EventObject
{
	public ChangeEvent(Object source)
	{
		super(source);
	}
}
