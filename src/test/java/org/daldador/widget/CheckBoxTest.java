/*
 * Exercises CheckBox layout, toggling, child replacement and rendering. The arithmetic rests on
 * sizes seen in these tests: labels with the test font measure 8 px per character plus 4, with a
 * height of 16; a 4 px gap sits between the state widget and the label; and scene y is flipped
 * into GL as scene height minus y.
 */
package org.daldador.widget;

import static org.junit.jupiter.api.Assertions.*;

import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import org.daldador.stubs.StandInFont;
import org.daldador.stubs.StandInGL;
import org.daldador.texture.TextureLoader;
import org.junit.jupiter.api.Test;

class CheckBoxTest
{
	private final StandInGL gl = new StandInGL(200, 100);
	private final SelectButton state = new SelectButton();
	private final Label label = new Label("Sound");
	private final CheckBox box;

	CheckBoxTest()
	{
		state.setSize(16, 16);
		label.setFont(new StandInFont(gl));
		box = new CheckBox(state, label);
	}

	@Test
	void packsToBothChildrenAndLaysThemOutOnSetLocation()
	{
		// Width 64 is the 16 px state widget, a 4 px gap and the 44 px label "Sound" (5 × 8 + 4);
		// height is the taller child.
		assertEquals("64x16", box.getSize().toString());
		box.setLocation(10, 100);
		assertEquals("(10,100)", state.getLocation().toString());
		// Label x starts at 10 + 16 + 4 = 30, so the centre is 30 + 44/2 = 52; vertically it is
		// 100 - 16/2 = 92.
		assertEquals("(52,92)", label.getCenter().toString());
	}

	@Test
	void aClickTogglesTheStateAndTheListenerHearsEverySetSelected()
	{
		List<Boolean> heard = new ArrayList<Boolean>();
		box.addChangeListener(e -> heard.add(((CheckBox)e.getSource()).isSelected()));
		box.setLocation(10, 100);
		// x 70 lies in 10..74 and y 95 in 84..100, so this toggles; x 80 falls outside and nothing
		// is heard.
		Events.click(box, 70, 95);
		assertTrue(state.isSelected());
		Events.click(box, 80, 95);
		// Already selected, yet the listener still hears it: every setSelected call notifies, not
		// only real changes.
		box.setSelected(true);
		assertEquals(List.of(true, true), heard);
	}

	@Test
	void aSelectableDataWidgetFollowsTheState()
	{
		SelectButton data = new SelectButton();
		new CheckBox(new SelectButton(), data).setSelected(true);
		assertTrue(data.isSelected());
	}

	@Test
	void textGoesThroughTheLabelAndRepacksTheCheckbox()
	{
		box.setText("Music on");
		assertEquals("Music on", box.getText());
		// "Music on" measures 8 × 8 + 4 = 68, so 16 + 4 + 68 = 88.
		assertEquals("88x16", box.getSize().toString());
	}

	@Test
	void enableAndVisibleReachBothChildren()
	{
		box.setEnable(false);
		box.setVisible(false);
		assertFalse(state.isEnable() || label.isEnable() || state.isVisible() || label.isVisible());
	}

	@Test
	void rendersTheBackRegionThenBothChildren()
	{
		box.setLocation(10, 100);
		box.setDrawRegion(true);
		box.setBackColor(new float[] {0, 0, 1});
		box.render(gl);
		// Scene height 100 maps widget y 84..100 to GL y 0..16; the text centre 92 becomes 8.
		assertEquals(List.of("quad (10,0)-(74,16) in identity untextured colour 0,0,1",
		                     "quad (10,0)-(26,16) in identity texture 0 colour 1,1,1",
		                     "text \"Sound\" Center at (52,8) colour 1,1,1"), gl.record());
	}

	@Test
	void aReplacedChildIsOwnedInPlaceOfTheOldOneAndLaidOutAtItsPackedSize()
	{
		box.setLocation(10, 100);
		Label music = new Label("Music");
		box.setDataComponent(music);
		assertEquals("(30,92)", music.getLocation().toString());
		music.setFont(new StandInFont(gl));
		assertEquals("(52,92)", music.getCenter().toString());
		SelectButton bigger = new SelectButton();
		bigger.setSize(24, 24);
		box.setStateComponent(bigger);
		assertEquals("72x24", box.getSize().toString());
		// The larger state widget moves the label to x 10 + 24 + 4 = 38, centre 38 + 22 = 60, and
		// y 100 - 24/2 = 88.
		assertEquals("(60,88)", music.getCenter().toString());
		// The replaced children are gone from the list and each new child is appended at the end.
		assertEquals(List.of(music, bigger), box.list);
		assertNull(label.getOwner());
	}

	@Test
	void refusesAStateWidgetThatIsNotSelectable()
	{
		assertThrows(RuntimeException.class, () -> new CheckBox(new PictureBox(), new Label()));
		assertThrows(RuntimeException.class, () -> box.setStateComponent(new Label()));
		// A rejected replacement leaves the previous state widget in place.
		assertSame(state, box.getStateComponent());
	}

	@Test
	void createDefaultBuildsAMaskedMipmappedCheckboxForEachStyle()
	{
		for(int style = CheckBox.STYLE_1; style <= CheckBox.STYLE_5; style++)
		{
			SelectButton button = (SelectButton)CheckBox.createDefault(new TextureLoader(gl), new Label(), style).getStateComponent();
			assertEquals("16x16", button.getSize().toString());
			assertTrue(button.isPictureHaveAlphaLayer());
			// Each style uploads four textures, numbered from 4 × style - 3: normal, down,
			// selected and down-selected; both over images reuse the matching normal one.
			int first = 4 * style - 3;
			assertEquals(List.of(first, first, first + 1, first + 2, first + 2, first + 3),
			             List.of(button.getTexture(), button.getOverTexture(), button.getDownTexture(),
			                     button.getTextureSelected(), button.getOverTextureSelected(), button.getDownTextureSelected()));
		}
		List<String> uploads = new ArrayList<String>();
		for(int texture = 1; texture <= 20; texture++) uploads.add("upload texture " + texture + " 16x16 mipmapped");
		assertEquals(uploads, gl.record());
		byte[] firstPixel = new byte[4];
		gl.pixels(1).get(0, firstPixel);
		// The first uploaded pixel is opaque white, with all four RGBA bytes equal to 0xFF.
		assertArrayEquals(new byte[] {-1, -1, -1, -1}, firstPixel);
	}

	@Test
	void createDefaultFailsForAStyleWithoutImages()
	{
		UncheckedIOException error = assertThrows(UncheckedIOException.class, () -> CheckBox.createDefault(new TextureLoader(gl), new Label(), 6));
		// The Stream failure message carries the missing resource path.
		assertTrue(error.getMessage().contains("/datas/widget/CheckAlpha6.png"));
	}
}
