/*
 * Checks the selector's size, arrow stepping, index clamping, change notification and drawing. The
 * shown text includes a "<" or ">" only where a step is possible, at 8 px per character plus 4,
 * and each arrow zone is 12 px wide.
 */
package org.daldador.widget;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.daldador.stubs.StandInFont;
import org.daldador.stubs.StandInGL;
import org.junit.jupiter.api.Test;

class ListSelectionTest
{
	private final StandInGL gl = new StandInGL(200, 100);
	private final ListSelection list = new ListSelection(new Object[] {"Low", "Mid", "High"});
	private final List<Object> heard = new ArrayList<Object>();

	ListSelectionTest()
	{
		list.setFont(new StandInFont(gl));
		list.setLocation(0, 20);
		list.addChangeListener(e -> heard.add(list.getSelectedElement()));
	}

	@Test
	void packsToTheSelectedElementBetweenItsArrows()
	{
		// "Low >" is 5 × 8 + 4 = 44, "< Mid >" is 60, "< High" is 52, and the lone "Only" has no
		// arrows, giving 36.
		assertEquals("44x16", list.getSize().toString());
		list.setSelectedIndex(1);
		assertEquals("60x16", list.getSize().toString());
		list.setSelectedIndex(2);
		assertEquals("52x16", list.getSize().toString());
		list.setElements(new Object[] {"Only"});
		assertEquals("36x16", list.getSize().toString());
	}

	@Test
	void releasingOverAnArrowStepsBackOrForward()
	{
		// x 40 lies in the right arrow zone 32..44 and steps to Mid; x 30 is now in the middle of
		// the 60 px width and does nothing; x 5 hits the left zone and steps back.
		Events.move(list, 40, 10);
		Events.release(list, 40, 10);
		Events.move(list, 30, 10);
		Events.release(list, 30, 10);
		Events.move(list, 5, 10);
		Events.release(list, 5, 10);
		assertEquals(List.of("Mid", "Low"), heard);
	}

	@Test
	void setElementsKeepsTheIndexInRangeAndOnlyRealChangesAreHeard()
	{
		// Repeating index 2 is not heard, -4 is clamped to 0 (Low), and a new list whose element
		// at the index stays "A" is not heard; an empty list leaves index -1 and reports null.
		list.setSelectedIndex(2);
		list.setSelectedIndex(2);
		list.setSelectedIndex(-4);
		list.setElements(List.of("A", "B"));
		assertEquals("28x16", list.getSize().toString());
		list.setElements(new Object[] {"A", "C"});
		list.setElements(new Object[0]);
		assertEquals(-1, list.getSelectedIndex());
		assertEquals(Arrays.asList("High", "Low", "A", null), heard);
	}

	@Test
	void drawsTheCentreTextAndTheArrowUnderThePointerInTheOverColour()
	{
		list.setSelectedIndex(1);
		list.setOverColor(new float[] {1, 0, 0});
		Events.move(list, 55, 10);
		list.render(gl);
		// Text y is 100 - 10 = 90; the arrows are centred in their zones, 0..12 at x 6 and 48..60
		// at x 54; the pointer at 55 turns only ">" red.
		assertEquals(List.of("text \"Mid\" Center at (30,90) colour 1,1,1",
		                     "text \"<\" Center at (6,90) colour 1,1,1",
		                     "text \">\" Center at (54,90) colour 1,0,0"), gl.record());
	}
}
