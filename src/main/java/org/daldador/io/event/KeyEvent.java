/*
 * Immutable keyboard event holding an id, a key code and a character; the example sends pressed
 * events (id 401) carrying both, e.g. code 8 with '\b' for backspace.
 */
package org.daldador.io.event;

import java.util.EventObject;

/**
 * Keyboard event. Ids: 400 typed, 401 pressed, 402 released.
 */
public class KeyEvent extends EventObject
{
	private final int id;
	private final int keyCode;
	private final char keyChar;

	public KeyEvent(Object source, int id, int keyCode, char keyChar)
	{
		super(source);
		this.id = id;
		this.keyCode = keyCode;
		this.keyChar = keyChar;
	}

	public int getID()
	{
		return id;
	}

	public int getKeyCode()
	{
		return keyCode;
	}

	public char getKeyChar()
	{
		return keyChar;
	}
}
