package org.daldador.widget;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.daldador.io.event.ActionEvent;
import org.daldador.opengl.IGL;
import org.daldador.stubs.StandInGL;
import org.junit.jupiter.api.Test;

class PictureBoxTest
{
	private final StandInGL gl = new StandInGL(100, 100);
	private final PictureBox box = new PictureBox(gl.glGenTextures());

	PictureBoxTest()
	{
		box.setLocation(0, 20);
	}

	private List<String> drawn(String pattern)
	{
		// A line the pattern does not match passes through unchanged, so the list is clean only
		// when every recorded line matches.
		return gl.record().stream().map(line -> line.replaceAll(pattern, "$1")).toList();
	}

	@Test
	void drawsTheTextureOfItsStateOverTheBackTexture()
	{
		box.setOverTexture(gl.glGenTextures());
		// Over gets name 2 and back gets name 3, but 99 was never handed out by glGenTextures.
		box.setDownTexture(99);
		box.setBackTexture(gl.glGenTextures());
		box.render(gl);
		Events.move(box, 5, 10);
		box.render(gl);
		Events.press(box, 5, 10);
		box.render(gl);
		// Each render records the back quad and then the state quad: normal gives 3,1, hovered
		// gives 3,2, and pressed gives 3 and then the base 1 in place of 99.
		assertEquals(List.of("3", "1", "3", "2", "3", "1"), drawn(".* texture (\\d+) .*"));
		assertFalse(gl.glIsEnabled(IGL.GL_TEXTURE_2D));
	}

	@Test
	void tintsWithTheColourOfItsStateInColourModeAndGreysWhenDisabled()
	{
		// Outside colour mode the box draws in white.
		box.render(gl);
		box.setColorMode(true);
		box.setColor(new float[] {1, 0, 0});
		box.setOverColor(new float[] {0, 1, 0});
		box.setDownColor(new float[] {0, 0, 1});
		// A colour left current in GL does not leak into the render, because each render sets the
		// colour of its state.
		gl.glColor(1, 1, 0);
		box.render(gl);
		Events.move(box, 5, 10);
		box.render(gl);
		Events.press(box, 5, 10);
		box.render(gl);
		box.setEnable(false);
		box.render(gl);
		// With no back texture set, each render records one quad, so five renders give five
		// colours. Disabling overrides the pressed state with grey 0.4.
		assertEquals(List.of("1,1,1", "1,0,0", "0,1,0", "0,0,1", "0.4,0.4,0.4"), drawn(".* colour (.*)"));
	}

	@Test
	void blendsAPictureWithAnAlphaLayerAndRestoresBlending()
	{
		box.setPictureHaveAlphaLayer(true);
		box.render(gl);
		assertTrue(gl.record().get(0).endsWith(" blended colour 1,1,1"));
		// Blending was on while the quad was drawn and is off again after the render.
		assertFalse(gl.glIsEnabled(IGL.GL_BLEND));
	}

	@Test
	void aClickInsideFiresTheActionListener()
	{
		List<ActionEvent> actions = new ArrayList<ActionEvent>();
		box.addActionListener(actions::add);
		// The click at x 30 lies outside the box and the one at x 5 inside, so only one action
		// fires.
		Events.click(box, 30, 10);
		Events.click(box, 5, 10);
		assertEquals(1, actions.size());
		assertEquals(1001, actions.get(0).getID());
		assertSame(box, actions.get(0).getSource());
	}

	@Test
	void aSelectButtonSwapsBetweenItsTextureSets()
	{
		// The arrays list texture, over, down and back, in the order the assertions read them
		// back.
		SelectButton button = new SelectButton(new int[] {1, 2, 3, 4}, new int[] {5, 6, 7, 8});
		// Set while unselected, so it goes into the first set: 9 replaces 2 after deselecting but
		// does not show while selected.
		button.setOverTexture(9);
		button.setSelected(true);
		assertEquals(List.of(5, 6, 7, 8), List.of(button.getTexture(), button.getOverTexture(), button.getDownTexture(), button.getBackTexture()));
		button.setSelected(false);
		assertEquals(List.of(1, 9, 3, 4), List.of(button.getTexture(), button.getOverTexture(), button.getDownTexture(), button.getBackTexture()));
	}
}
