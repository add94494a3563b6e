package org.daldador.widget;

import org.daldador.font.IFont;

/**
 * Base widget class that contains a font
 */
abstract class FontWidget extends Widget {

	private IFont font = null;

	/**
	 * Set the font to use with this widget
	 * @param font the font to use
	 */
	public void setFont(IFont font) {
		this.font = font;
		// When the owner manages the layout it is told with PACK_EVENT. Otherwise the widget repacks
		// for the new font.
		if(getOwner() != null && ownerOwnRegion) {
			getOwner().notifyEvent(NotifyEventEnums.PACK_EVENT);
		} else {
			pack();
		}
	}

	/**
	 * Get the font used with this widget
	 * @return IFont font
	 */
	public IFont getFont() {
		return font;
	}
}
