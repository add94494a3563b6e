package org.daldador.io.event;

import java.util.EventObject;

/**
 * Action event (id 1001 for a performed action). Only the source and the id are kept, since no
 * listener reads the time, the command or the modifiers.
 */
public class ActionEvent extends EventObject
{
	private final int id;

	public ActionEvent(Object source, int id, long when, String command, int modifiers)
	{
		super(source);
		this.id = id;
	}

	public int getID()
	{
		return id;
	}
}
