/*
 * Checks label sizing from the font, centre-based placement, state colours and repacking of an
 * owner. Sizes seen here are the font's measure plus 4 in each dimension; GL y is scene height
 * minus widget y.
 */
package org.daldador.widget;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.daldador.font.IFont;
import org.daldador.math.Vector2f;
import org.daldador.math.Vector3f;
import org.daldador.stubs.StandInFont;
import org.daldador.stubs.StandInGL;
import org.junit.jupiter.api.Test;

class LabelTest
{
	private final StandInGL gl = new StandInGL(200, 100);
	private final StandInFont font = new StandInFont(gl);

	@Test
	void sizesFromItsFontAndPlacesByItsCentre()
	{
		Label label = new Label("Volume");
		label.pack();
		// Without a font the label packs to nothing.
		assertEquals("0x0", label.getSize().toString());
		label.setFont(font);
		// "Volume" is 6 × 8 + 4 = 52 wide.
		assertEquals("52x16", label.getSize().toString());
		label.setCenter(50, 92);
		// Centre (50,92) with size 52x16 puts the location at x 50 - 26 = 24 and y 92 + 8 = 100.
		assertEquals("(24,100)", label.getLocation().toString());
		label.setText("Vol");
		assertEquals("28x16", label.getSize().toString());
	}

	@Test
	void textCenteredKeepsTheCentreWhenTheFontMeasuresAnew()
	{
		int[] cellWidth = {8};
		IFont resizable = new IFont()
		{
			public void drawTextAt(String text, FontAlign align, int size, Vector3f position) { }
			public Vector2f getTextSize(String text, int size) { return new Vector2f(text.length() * cellWidth[0], 12); }
		};
		Label label = new Label("abcd");
		label.setFont(resizable);
		label.setTextCentered(true);
		label.setCenter(50, 50);
		cellWidth[0] = 16;
		label.setSize(0, 0);
		// After the font widens to 16 px per character, resizing remeasures to 4 × 16 + 4 = 68 by
		// 12 + 4 = 16, and the label shifts so its centre stays at (50,50).
		assertEquals("68x16", label.getSize().toString());
		assertEquals("(50,50)", label.getCenter().toString());
	}

	@Test
	void drawsItsTextInTheColourOfItsStateOverAnOptionalBackRegion()
	{
		Label label = new Label("ab");
		label.setFont(font);
		label.setLocation(0, 20);
		label.setOverColor(new float[] {0, 1, 0});
		label.setDownColor(new float[] {0, 0, 1});
		label.render(gl);
		label.setDrawRegion(true);
		label.setBackColor(new float[] {0.5f, 0.5f, 0.5f});
		Events.move(label, 5, 10);
		label.render(gl);
		Events.press(label, 5, 10);
		label.render(gl);
		label.setEnable(false);
		label.render(gl);
		// Entry 1 is the back region of the second render; the first render drew no region. Size
		// 20x16 at y 20 maps to GL y 80..96.
		assertEquals("quad (0,80)-(20,96) in identity untextured colour 0.5,0.5,0.5", gl.record().get(1));
		// Text colour follows state: normal white, over green after the move, down blue after the
		// press, and 0.4 grey when disabled.
		assertEquals(List.of("1,1,1", "0,1,0", "0,0,1", "0.4,0.4,0.4"),
		             gl.record().stream().filter(line -> line.startsWith("text \"ab\" Center at (10,88)")).map(line -> line.substring(line.lastIndexOf(' ') + 1)).toList());
	}

	@Test
	void inAnOwnerThatHandlesItsRegionATextOrFontChangeRepacksTheOwner()
	{
		Label label = new Label("ab");
		SelectButton state = new SelectButton();
		CheckBox box = new CheckBox(state, label);
		// With no font the label is 0x0, so the width is 20 + 4; the font adds 20 for "ab", then
		// "abcd" adds 16 more.
		assertEquals("24x20", box.getSize().toString());
		label.setFont(font);
		assertEquals("44x20", box.getSize().toString());
		label.setText("abcd");
		assertEquals("60x20", box.getSize().toString());
	}
}
