/*
 * Test helper that sends input straight to a widget using the ids the library uses, and records
 * each listener call as its method name and event id.
 */
package org.daldador.widget;

import java.util.ArrayList;
import java.util.List;

import org.daldador.io.event.KeyEvent;
import org.daldador.io.event.KeyListener;
import org.daldador.io.event.MouseEvent;
import org.daldador.io.event.MouseListener;
import org.daldador.io.event.MouseMotionListener;

/** Sends input to widgets as the caller does, and records each listener call with its event id. */
class Events implements KeyListener, MouseListener, MouseMotionListener
{
	final List<String> calls = new ArrayList<String>();

	static void move(Widget w, int x, int y) { w.mouseMoved(new MouseEvent(w, 503, x, y)); }
	static void press(Widget w, int x, int y) { w.mousePressed(new MouseEvent(w, 501, x, y)); }
	static void release(Widget w, int x, int y) { w.mouseReleased(new MouseEvent(w, 502, x, y)); }
	static void click(Widget w, int x, int y) { w.mouseClicked(new MouseEvent(w, 500, x, y)); }
	static void key(Widget w, int code, char c) { w.keyPressed(new KeyEvent(w, 401, code, c)); }

	/**
	 * Registers one recorder as key, mouse and motion listener, so a single list shows the order
	 * of every call.
	 */
	static Events listenTo(Widget w)
	{
		Events events = new Events();
		w.addKeyListener(events);
		w.addMouseListener(events);
		w.addMouseMotionListener(events);
		return events;
	}

	/**
	 * Logging the id as well as the method shows when a widget delivers an event under a derived
	 * id, such as entered with 504.
	 */
	public void keyTyped(KeyEvent e) { calls.add("keyTyped " + e.getID()); }
	public void keyPressed(KeyEvent e) { calls.add("keyPressed " + e.getID()); }
	public void keyReleased(KeyEvent e) { calls.add("keyReleased " + e.getID()); }
	public void mouseClicked(MouseEvent e) { calls.add("mouseClicked " + e.getID()); }
	public void mousePressed(MouseEvent e) { calls.add("mousePressed " + e.getID()); }
	public void mouseReleased(MouseEvent e) { calls.add("mouseReleased " + e.getID()); }
	public void mouseEntered(MouseEvent e) { calls.add("mouseEntered " + e.getID()); }
	public void mouseExited(MouseEvent e) { calls.add("mouseExited " + e.getID()); }
	public void mouseMoved(MouseEvent e) { calls.add("mouseMoved " + e.getID()); }
	public void mouseDragged(MouseEvent e) { calls.add("mouseDragged " + e.getID()); }
}
