package org.daldador.widget;

import org.daldador.font.IFont;
import org.daldador.io.event.KeyEvent;
import org.daldador.io.event.MouseEvent;
import org.daldador.math.Vector3f;
import org.daldador.opengl.IGL;
import org.daldador.opengl.IGLApi;
import org.daldador.opengl.helper.ShapeUtil;

/**
 * Text field component
 */
public class TextField extends FontWidget implements Renderable {
	/**
	 * Caret blink half-period in milliseconds: the caret shows for 500 ms, then hides for 500 ms.
	 */
	protected static final int DISPLAY_CARET_TIME = 500;

	protected boolean focus           = false;
	/**
	 * Index of the character the caret follows. -1 puts it before the first character and
	 * text.length() - 1 after the last. Insertions go to caretPosition + 1.
	 */
	protected int     caretPosition   = 0;
	protected StringBuffer text       = new StringBuffer("Text field");
	protected float[] color           = new float[]{1.0f, 1.0f, 1.0f};
	protected float[] backColor       = new float[]{0.0f, 0.0f, 0.0f};
	protected float[] borderColor     = new float[]{0.25f, 0.25f, 0.25f};
	protected int     borderWidth     = 2;
	/**
	 * -1 means the blink cycle has not started yet. render() starts it so the caret shows on the
	 * first focused frame.
	 */
	private long caretBlinkTime       = -1;

	/**
	 * {@inheritDoc}
	 */
	public void render(IGLApi api) {
		if(!isVisible()) return;
		IGL gl = api.getGL();

		// The widget's y is subtracted from the scene target height to get the drawing y.
		int sceneTargetHeight = api.getSceneTarget().getComponent().getSize().getHeight();

		// A null border color skips the frame, and a null back color skips the fill.
		if(getBorderColor() != null) {
			gl.glColor(getBorderColor()[0], getBorderColor()[1], getBorderColor()[2]);
			ShapeUtil.drawRectangle_ZPlane_VtxUvNrm(gl, getSize().getWidth(), getSize().getHeight(), 1, 1, new Vector3f(getLocation().getX(), sceneTargetHeight - getLocation().getY(), 0));
			if(getBackColor() != null) {
				gl.glColor(getBackColor()[0], getBackColor()[1], getBackColor()[2]);
				// The fill is inset by borderWidth on every side, so the outer rectangle stays
				// visible as the border.
				ShapeUtil.drawRectangle_ZPlane_VtxUvNrm(gl, getSize().getWidth() - 2 * borderWidth, getSize().getHeight() - 2 * borderWidth, 1, 1, new Vector3f(getLocation().getX() + borderWidth, sceneTargetHeight - getLocation().getY() + borderWidth, 0));
			}
			gl.glColor(1, 1, 1); // reset to white
		} else if(getBackColor() != null) {
			gl.glColor(getBackColor()[0], getBackColor()[1], getBackColor()[2]);
			ShapeUtil.drawRectangle_ZPlane_VtxUvNrm(gl, getSize().getWidth(), getSize().getHeight(), 1, 1, new Vector3f(getLocation().getX(), sceneTargetHeight - getLocation().getY(), 0));
			gl.glColor(1, 1, 1); // reset to white
		}
		float[] color = getColor();
		// The disabled color replaces the text color only when it is set. If both are null, the
		// text is drawn in whatever GL color is current.
		if(!isEnable() && getDisabledColor() != null) {
			color = getDisabledColor();
		}
		if(color != null) {
			gl.glColor(color[0], color[1], color[2]);
		}
		String currentText = text.toString();
		if(focus) {
			long currentTime = System.currentTimeMillis();
			if(caretBlinkTime == -1) {
				// The cycle starts now, so the caret shows for the first half-period.
				caretBlinkTime = currentTime;
			}
			if((currentTime - caretBlinkTime) <= DISPLAY_CARET_TIME) {
				// show the caret
				StringBuffer sb = new StringBuffer(currentText);
				// With the caret at -1 the bar goes before the first character. The bar then
				// counts in the width check below.
				sb.insert(caretPosition + 1, "|");
				currentText = sb.toString();
			}
			// A full cycle is 1000 ms: shown while elapsed <= 500, hidden until 1000, then
			// restarted. The cycle only advances while focused.
			if((currentTime - caretBlinkTime) >= (DISPLAY_CARET_TIME * 2)) {
				caretBlinkTime = currentTime;
			}
		}
		float stringWidth = getFont().getTextSize(currentText, -1).getX();
		// trying to see if the text exceeds the widget bounds
		if(stringWidth > getSize().getWidth() - 4 * borderWidth) {
			// shrink the text and append an ellipsis
			float overWidth = (getSize().getWidth() - 4 * borderWidth) / stringWidth;
			// The characters kept scale with the width ratio, minus 3 for the ellipsis. For
			// example, 20 chars measuring 200 px in 100 px of room keep 10 - 3 = 7. Math.max stops
			// a negative end index. The cut is always at the end, so a caret there can be hidden.
			currentText = currentText.substring(0, Math.max(0, (int)( currentText.length() * overWidth ) - 3)).trim() + "...";
		}
		// The text is left aligned, inset by 2 * borderWidth, and placed vertically on the
		// widget's center.
		getFont().drawTextAt(currentText, IFont.FontAlign.Left, -1, new Vector3f(getLocation().getX() + 2*borderWidth, sceneTargetHeight - getCenter().getY(), 0));
		gl.glColor(1, 1, 1); // reset to white
	}

	/**
	 * {@inheritDoc}
	 */
	public void setCenter(int x, int y) {
		// Pack first so the location below is computed from the final size.
		pack();
		// Location is the upper-left corner with y growing upward, so x gets minus half the width
		// and y plus half the height.
		setLocation(x - getSize().getWidth() / 2, y + getSize().getHeight() / 2);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setLocation(int x, int y) {
		super.setLocation(x, y);
		// Repacks after every move, so an overriding pack() sees the new location.
		pack();
	}

	/**
	 * {@inheritDoc}
	 */
	public void setSize(int width, int height) {
		super.setSize(width, height);
	}

	/**
	 * {@inheritDoc}
	 */
	public void pack() {
	}

	/**
	 * {@inheritDoc}
	 */
	protected void onKeyTyped(KeyEvent e) {

	}

	/**
	 * {@inheritDoc}
	 */
	protected void onKeyReleased(KeyEvent e) {

	}

	/**
	 * {@inheritDoc}
	 */
	protected void onKeyPressed(KeyEvent e) {
		// The switch is on the key code, but the inserted character comes from getKeyChar().
		switch (e.getKeyCode()) {
		// printable characters: inserted after the caret
		case 32:
		case 44:
		case 45:
		case 46:
		case 47:
		case 48:
		case 49:
		case 50:
		case 51:
		case 52:
		case 53:
		case 54:
		case 55:
		case 56:
		case 57:
		case 59:
		case 61:
		case 65:
		case 66:
		case 67:
		case 68:
		case 69:
		case 70:
		case 71:
		case 72:
		case 73:
		case 74:
		case 75:
		case 76:
		case 77:
		case 78:
		case 79:
		case 80:
		case 81:
		case 82:
		case 83:
		case 84:
		case 85:
		case 86:
		case 87:
		case 88:
		case 89:
		case 90:
		case 91:
		case 92:
		case 93:
		case 96:
		case 97:
		case 98:
		case 99:
		case 100:
		case 101:
		case 102:
		case 103:
		case 104:
		case 105:
		case 106:
		case 107:
		case 109:
		case 110:
		case 111:
		case 150:
		case 151:
		case 152:
		case 153:
		case 160:
		case 161:
		case 162:
		case 192:
		case 222:
		case 512:
		case 513:
		case 514:
		case 515:
		case 516:
		case 517:
		case 518:
		case 519:
		case 520:
		case 521:
		case 522:
		case 523:
			// Insert after the caret, then move the caret past the new character.
			text.insert(caretPosition + 1, e.getKeyChar());
			caretPosition++;
			break;

		// remove the character before the caret
		case 3:
		case 8:
		case 12:
			// Deletes the character at caretPosition, which is the one just before the caret. At
			// -1 nothing precedes the caret.
			if(text.length() > 0 && caretPosition >= 0 ) {
				text.delete(caretPosition, caretPosition + 1);
				caretPosition--;
			}
			break;

		// remove the character after the caret
		case 127:
			// Only when a character follows the caret. The caret itself does not move.
			if(text.length() > 0 && caretPosition < text.length() - 1) {
				text.delete(caretPosition + 1, caretPosition + 2);
			}
			break;

		// move the caret left
		case 37:
			// Stops at -1, before the first character.
			if(caretPosition >= 0 ){
				caretPosition--;
			}
			break;

		// move the caret right
		case 39:
			// Stops at text.length() - 1, after the last character.
			if(caretPosition < text.length() - 1) {
				caretPosition++;
			}
			break;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	protected void onMouseClicked(MouseEvent e) {

	}

	/**
	 * {@inheritDoc}
	 */
	protected void onMouseEntered(MouseEvent e) {
		// Focus follows the pointer. It only drives caret display, since keys are gated on
		// mouseHover in Widget.
		focus = true;
	}

	/**
	 * {@inheritDoc}
	 */
	protected void onMouseExited(MouseEvent e) {
		focus = false;
	}

	/**
	 * {@inheritDoc}
	 */
	protected void onMousePressed(MouseEvent e) {

	}

	/**
	 * {@inheritDoc}
	 */
	protected void onMouseReleased(MouseEvent e) {

	}

	/**
	 * {@inheritDoc}
	 */
	protected void onMouseMoved(MouseEvent e) {
		// nothing to do
	}

	/**
	 * {@inheritDoc}
	 */
	protected void onMouseDragged(MouseEvent e) {
		// nothing to do
	}

	/**
	 * Set the text of the field
	 * @param text
	 */
	public void setText(String text) {
		// The caret goes after the last character, so empty text gives -1. A null text throws from
		// the StringBuffer constructor.
		this.text = new StringBuffer(text);
		caretPosition = text.length() - 1;
		// When the owner manages the layout, it is told with PACK_EVENT instead of this widget
		// packing itself.
		if(getOwner() != null && ownerOwnRegion) {
			getOwner().notifyEvent(NotifyEventEnums.PACK_EVENT);
		} else {
			pack();
		}
	}

	/**
	 * Get the text
	 * @return String
	 */
	public String getText() {
		return text.toString();
	}

	/**
	 * Set the color (foreground)
	 * @param color color in RGB (float[3])
	 */
	public void setColor(float[] color) {
		// Arrays whose length is not 3 are ignored. The array is kept by reference, so later
		// changes to it show on the next render.
		if(color.length == 3) this.color = color;
	}

	/**
	 * Get the color (foreground)
	 * @return the color in RGB (float[3])
	 */
	public float[] getColor() {
		return color;
	}

	/**
	 * {@inheritDoc}
	 */
	public float[] getBackColor() {
		// This returns this class's own field, which defaults to black, not Widget's.
		return backColor;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setBackColor(float[] backColor) {
		// Unlike Widget.setBackColor, any array is accepted here, including null, which turns the
		// background off.
		this.backColor = backColor;
	}

	/**
	 * Get the color of the border
	 * @return the color in RGB (float[3])
	 */
	public float[] getBorderColor() {
		return borderColor;
	}

	/**
	 * Set the color of the border
	 * @param borderColor color in RGB (float[3])
	 */
	public void setBorderColor(float[] borderColor) {
		// null turns the border off, and the background then fills the whole widget.
		this.borderColor = borderColor;
	}

	/**
	 * Get the border width (pixels)
	 * @return the border width
	 */
	public int getBorderWidth() {
		return borderWidth;
	}

	/**
	 * Set the border width
	 * @param borderWidth border width in pixels
	 */
	public void setBorderWidth(int borderWidth) {
		// Not range-checked. It is used once per side for the fill inset and twice for the text
		// margins.
		this.borderWidth = borderWidth;
	}
}
