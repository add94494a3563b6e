/*
 * Checks a widget's shared input rules through a plain picture box, whose listener calls Events
 * records as method name plus event id. Hover follows moves only. Presses, releases and clicks
 * count only inside the box, and a disabled widget drops all input.
 */
package org.daldador.widget;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.daldador.io.event.KeyEvent;
import org.daldador.io.event.MouseEvent;
import org.junit.jupiter.api.Test;

class WidgetTest
{
	// 20x20 at (10,50): x 10..30, y 30..50
	private final PictureBox box = new PictureBox();
	private final Events events = Events.listenTo(box);

	WidgetTest()
	{
		box.setLocation(10, 50);
	}

	@Test
	void hoverComesFromMovesAndReachesListenersAsEnterAndExit()
	{
		// Entering reports the move before the enter, and a second move inside reports no second
		// enter.
		Events.move(box, 20, 40);
		Events.move(box, 21, 40);
		box.mouseDragged(new MouseEvent(box, 506, 21, 40));
		// A drag that leaves the box is neither reported nor ends the hover. The move that follows
		// reports only the exit, with no mouseMoved.
		box.mouseDragged(new MouseEvent(box, 506, 40, 40));
		Events.move(box, 40, 40);
		assertEquals(List.of("mouseMoved 503", "mouseEntered 504", "mouseMoved 503", "mouseDragged 506", "mouseExited 505"), events.calls);
		assertFalse(box.mouseHover);
	}

	@Test
	void pressReleaseAndClickCountOnlyInsideTheRegionBelowTheLocation()
	{
		// Corners on both edges count, so the bounds are inclusive, and a press needs no hover
		// first.
		Events.press(box, 10, 30);
		Events.release(box, 30, 50);
		Events.click(box, 20, 40);
		// y 51 and 29 lie just past the top and bottom edges, and x 31 lies past the right edge.
		Events.press(box, 20, 51);
		Events.release(box, 20, 29);
		Events.click(box, 31, 40);
		assertEquals(List.of("mousePressed 501", "mouseReleased 502", "mouseClicked 500"), events.calls);
	}

	@Test
	void leavingCancelsAPress()
	{
		Events.move(box, 20, 40);
		Events.press(box, 20, 40);
		assertTrue(box.mouseDown);
		Events.move(box, 40, 40);
		assertFalse(box.mouseDown);
	}

	@Test
	void keysReachListenersByTheirIdOnlyWhileHovered()
	{
		box.keyPressed(new KeyEvent(box, 401, 65, 'a'));
		Events.move(box, 20, 40);
		// Drops the moved and entered calls of the hover, so only the key calls are compared.
		events.calls.clear();
		box.keyPressed(new KeyEvent(box, 401, 65, 'a'));
		box.keyReleased(new KeyEvent(box, 402, 65, 'a'));
		box.keyTyped(new KeyEvent(box, 400, 65, 'a'));
		assertEquals(List.of("keyPressed 401", "keyReleased 402", "keyTyped 400"), events.calls);
	}

	@Test
	void aDisabledWidgetIgnoresInputAndNotifiesNobody()
	{
		box.setEnable(false);
		Events.move(box, 20, 40);
		Events.press(box, 20, 40);
		Events.click(box, 20, 40);
		box.mouseDragged(new MouseEvent(box, 506, 21, 40));
		box.keyPressed(new KeyEvent(box, 401, 65, 'a'));
		assertFalse(box.mouseHover);
		assertFalse(box.mouseDown);
		assertEquals(List.of(), events.calls);
	}
}
