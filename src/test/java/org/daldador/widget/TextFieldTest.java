package org.daldador.widget;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.daldador.stubs.StandInFont;
import org.daldador.stubs.StandInGL;
import org.junit.jupiter.api.Test;

class TextFieldTest
{
	private final StandInGL gl = new StandInGL(200, 100);
	private final TextField field = new TextField();

	TextFieldTest()
	{
		field.setFont(new StandInFont(gl));
		field.setSize(100, 20);
		field.setLocation(0, 20);
	}

	@Test
	void keyPressesEditTheTextAtTheCaret()
	{
		field.setText("abc");
		// This arrives before the pointer is over the field and is dropped. Only the second 'd'
		// lands, giving "abcd", and the keys that follow must take out b and c and put 1 between a
		// and d.
		Events.key(field, 68, 'd');
		Events.move(field, 5, 10);
		Events.key(field, 68, 'd');
		Events.key(field, 37, '\0');
		Events.key(field, 37, '\0');
		Events.key(field, 8, '\b');
		Events.key(field, 127, '\0');
		Events.key(field, 49, '1');
		Events.key(field, 39, '\0');
		Events.key(field, 127, '\0');
		Events.key(field, 16, '\0');
		assertEquals("a1d", field.getText());
	}

	@Test
	void theCaretStopsBeforeTheFirstCharacterWhereBackspaceDoesNothing()
	{
		field.setText("ab");
		Events.move(field, 5, 10);
		// Four presses for a two-letter text overshoot the start. The result "xab" shows the caret
		// resting at the start, where backspace changed nothing.
		for(int i = 0; i < 4; i++) Events.key(field, 37, '\0');
		Events.key(field, 8, '\b');
		Events.key(field, 88, 'x');
		assertEquals("xab", field.getText());
	}

	@Test
	void drawsBorderInsetFillAndTextWithACaretWhileFocused()
	{
		field.setText("hi");
		field.render(gl);
		Events.move(field, 5, 10);
		field.render(gl);
		String border = "quad (0,80)-(100,100) in identity untextured colour 0.25,0.25,0.25";
		// The fill is inset 2 px from the border. The text starts 2 px further in, at the vertical
		// middle y 90.
		String fill = "quad (2,82)-(98,98) in identity untextured colour 0,0,0";
		assertEquals(List.of(border, fill, "text \"hi\" Left at (4,90) colour 1,1,1",
		                     border, fill, "text \"hi|\" Left at (4,90) colour 1,1,1"), gl.record());
	}

	@Test
	void cutsATooLongTextWithAnEllipsis()
	{
		field.setText("abcdefghijklmnopqrst");
		field.render(gl);
		// Index 2 is the text line after border and fill. Eleven 8 px cells make 88 px, which fits
		// the 100 px field from x 4.
		assertEquals("text \"abcdefgh...\" Left at (4,90) colour 1,1,1", gl.record().get(2));
	}
}
