package org.daldador.io.event;

import java.util.EventObject;

/**
 * Mouse event in the widgets' coordinates. Ids: 500 clicked, 501 pressed, 502 released,
 * 503 moved, 504 entered, 505 exited, 506 dragged.
 */
public class MouseEvent extends EventObject
{
	private final int id;
	private final int x;
	private final int y;

	public MouseEvent(Object source, int id, int x, int y)
	{
		super(source);
		this.id = id;
		this.x = x;
		this.y = y;
	}

	/** A copy of this event with another id. */
	public MouseEvent withID(int id)
	{
		return new MouseEvent(getSource(), id, x, y);
	}

	public int getID()
	{
		return id;
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}
}
