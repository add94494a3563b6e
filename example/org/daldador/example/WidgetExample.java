package org.daldador.example;

import org.daldador.io.event.KeyEvent;
import org.daldador.io.event.MouseEvent;
import org.daldador.stubs.StandInFont;
import org.daldador.stubs.StandInGL;
import org.daldador.texture.TextureLoader;
import org.daldador.widget.CheckBox;
import org.daldador.widget.Container;
import org.daldador.widget.Label;
import org.daldador.widget.ListSelection;
import org.daldador.widget.PictureBox;
import org.daldador.widget.TextField;

/**
 * The caller's part: builds a few widgets on the stand-in scene, sends them input, renders one
 * frame and prints what was drawn and the widgets' states. A widget at (x, y) covers x .. x + width
 * and y - height .. y.
 */
public class WidgetExample
{
	public static void main(String[] args)
	{
		StandInGL gl = new StandInGL(320, 240);
		StandInFont font = new StandInFont(gl);
		Container root = new Container();

		Label title = new Label("Options");
		title.setFont(font);
		title.setCenter(160, 30);
		root.addWidget(title);

		TextField name = new TextField();
		name.setFont(font);
		name.setSize(120, 20);
		name.setLocation(20, 70);
		name.setText("Ann");
		root.addWidget(name);

		Label soundText = new Label("Sound");
		soundText.setFont(font);
		CheckBox sound = CheckBox.createDefault(new TextureLoader(gl), soundText, CheckBox.STYLE_1);
		sound.setLocation(20, 110);
		sound.addChangeListener(e -> System.out.println("sound changed: " + ((CheckBox)e.getSource()).isSelected()));
		root.addWidget(sound);

		ListSelection quality = new ListSelection(new Object[] {"Low", "Medium", "High"});
		quality.setFont(font);
		quality.setLocation(20, 150);
		quality.addChangeListener(e -> System.out.println("quality changed: " + quality.getSelectedElement()));
		root.addWidget(quality);

		// Shows the checkbox's unchecked image.
		PictureBox picture = new PictureBox(((PictureBox)sound.getStateComponent()).getTexture());
		picture.setSize(32, 32);
		picture.setLocation(200, 150);
		picture.addActionListener(e -> System.out.println("picture action " + e.getID()));
		root.addWidget(picture);

		// Click the checkbox, then the picture.
		click(root, 25, 100);
		click(root, 210, 140);
		// Release over the list's right arrow: "Low >" is 44 px wide, the arrow zone its last 12.
		move(root, 60, 140);
		root.mousePressed(new MouseEvent(root, 501, 60, 140));
		root.mouseReleased(new MouseEvent(root, 502, 60, 140));
		// Type " B" after the text field's text, erase the B with backspace, then type "o".
		move(root, 30, 60);
		type(root, 32, ' ');
		type(root, 66, 'B');
		type(root, 8, '\b');
		type(root, 90, 'o');

		root.render(gl);

		System.out.println("record (texture uploads, then the frame):");
		for(String line : gl.record()) System.out.println("  " + line);
		System.out.println("label: \"" + title.getText() + "\" at " + title.getLocation() + " size " + title.getSize());
		System.out.println("text field: \"" + name.getText() + "\"");
		System.out.println("checkbox: " + (sound.isSelected() ? "checked" : "unchecked") + " \"" + sound.getText() + "\" at " + sound.getLocation() + " size " + sound.getSize());
		System.out.println("list: " + quality.getSelectedElement() + " (index " + quality.getSelectedIndex() + ") size " + quality.getSize());
		System.out.println("picture: texture " + picture.getTexture() + " at " + picture.getLocation() + " size " + picture.getSize());
	}

	private static void move(Container root, int x, int y)
	{
		root.mouseMoved(new MouseEvent(root, 503, x, y));
	}

	private static void click(Container root, int x, int y)
	{
		move(root, x, y);
		root.mousePressed(new MouseEvent(root, 501, x, y));
		root.mouseReleased(new MouseEvent(root, 502, x, y));
		root.mouseClicked(new MouseEvent(root, 500, x, y));
	}

	private static void type(Container root, int keyCode, char keyChar)
	{
		root.keyPressed(new KeyEvent(root, 401, keyCode, keyChar));
	}
}
