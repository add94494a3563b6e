/*
 * Contract for widgets with a selected flag that can be read and set.
 */
package org.daldador.widget;

public interface ISelectable
{
	public void setSelected(boolean selected);
	public boolean isSelected();
}
