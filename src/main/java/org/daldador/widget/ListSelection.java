package org.daldador.widget;

import java.util.List;
import java.util.Objects;
import java.util.Vector;

import org.daldador.font.IFont;
import org.daldador.io.event.ChangeEvent;
import org.daldador.io.event.ChangeListener;
import org.daldador.io.event.KeyEvent;
import org.daldador.io.event.MouseEvent;
import org.daldador.math.InlineMath;
import org.daldador.math.Size;
import org.daldador.math.Vector2f;
import org.daldador.math.Vector3f;
import org.daldador.opengl.IGL;
import org.daldador.opengl.IGLApi;
import org.daldador.opengl.helper.ShapeUtil;

/**
 * Horizontal selector that shows one element at a time, with "<" and ">" arrows to step to the
 * previous or next one.
 */
public class ListSelection extends FontWidget implements Renderable
{
	//List of the elements
	private final List<Object> elements;
	/**
	 * Kept in [0, size - 1] by setSelectedIndex, or -1 while the list is empty.
	 */
	private int selectedIndex;
	//Text colors
	private float[] color;
	private float[] overColor;
	//States of the mouse
	protected boolean mouseHoverLeftArray;
	protected boolean mouseHoverRightArray;
	//Flags
	private boolean textCentered;
	//Change listener
	private ChangeListener changeListener;
	//Constructors
	public ListSelection()
	{
		color = new float[]{1.0f, 1.0f, 1.0f};
		overColor = null;
		mouseHoverLeftArray = false;
		mouseHoverRightArray = false;
		textCentered = false;
		changeListener = null;
		// The list must exist before setSelectedIndex, which reads its size. With the list still
		// empty, index 0 is out of range, so the widget starts at -1 and is packed.
		elements = new Vector<Object>();
		setSelectedIndex(0);
	}
	
	public ListSelection(Object[] elements)
	{
		this();
		setElements(elements);
	}
		
	//Drawing
	/** 
	 * Render the widget
	 * 
	 * @param api : rendering device
	 */
	public void render(IGLApi api)
	{
		// A null font still lets the background draw; only the text is skipped.
		IFont font = getFont();
		
		if(!isVisible())
			return;
		
		IGL gl = api.getGL();
		// Widget y is measured from the top of the window but drawn from the bottom, so every y is
		// flipped as height - y.
		int height = api.getSceneTarget().getComponent().getSize().getHeight();
		
		//Draw back
		if(isDrawRegion() && getBackColor() != null)
		{
			gl.glColor(getBackColor()[0], getBackColor()[1], getBackColor()[2]);
		
			ShapeUtil.drawRectangle_ZPlane_VtxUvNrm(gl, 
			getSize().getWidth(), 
			getSize().getHeight(), 
			1.0f, 1.0f, 
			new Vector3f(getLocation().getX(), height - getLocation().getY(), 0.0f));
			
			// Reset to white so the color does not tint later drawing.
			gl.glColor(1.0f, 1.0f, 1.0f);
		}
		
		Object selectedElement = getSelectedElement();
		
		//Draw text
		if(font == null || selectedElement == null)
			return;
		
		float[] color = getColor();
		float[] overColor = getOverColor();
				
		Vector3f position = new Vector3f();
		//Draw center text
		if(!isEnable() && getDisabledColor() != null)
			gl.glColor(getDisabledColor()[0], getDisabledColor()[1], getDisabledColor()[2]);
		else if(color != null)
			gl.glColor(color[0], color[1], color[2]);
		position.set(
		getLocation().getX() + getSize().getWidth()/2, 
		height - getLocation().getY() + getSize().getHeight()/2 + 2, 
		0.0f);
		
		font.drawTextAt(selectedElement.toString(), IFont.FontAlign.Center, -1, position);
		//Draw left arrow
		if(selectedIndex > 0)
		{
			// Outside hover, the arrow keeps the color set for the center text.
			if(isEnable() && mouseHover && mouseHoverLeftArray)
			{
				if(overColor != null)
					gl.glColor(overColor[0], overColor[1], overColor[2]);
				else if(color != null)
					gl.glColor(color[0], color[1], color[2]);
			}
			
			position.set(
			getLocation().getX() + calculateDimension("<").getWidth()/2, 
			height - getLocation().getY() + getSize().getHeight()/2 + 2, 
			0.0f);
			
			font.drawTextAt("<", IFont.FontAlign.Center, -1, position);
		}
		
		//Draw right arrow
		if(selectedIndex >= 0 && selectedIndex < elements.size() - 1)
		{
			if(isEnable() && mouseHover && mouseHoverRightArray)
			{
				if(overColor != null)
					gl.glColor(overColor[0], overColor[1], overColor[2]);
				else if(color != null)
					gl.glColor(color[0], color[1], color[2]);
			}
			// Drops the over color that a hovered left arrow may have left.
			else if(isEnable() && color != null)
				gl.glColor(color[0], color[1], color[2]);
			
			position.set(
			getLocation().getX() + getSize().getWidth() - calculateDimension(">").getWidth()/2, 
			height - getLocation().getY() + getSize().getHeight()/2 + 2, 
			0.0f);
			
			font.drawTextAt(">", IFont.FontAlign.Center, -1, position);
		}
		
		gl.glColor(1.0f, 1.0f, 1.0f);
	}
	
	protected Size calculateDimension(String text)
	{
		if(getFont() != null)
		{
			Vector2f dim = getFont().getTextSize(text, -1);
			// Adds 4 pixels of padding on each axis, so text measured at 30x12 gives 34x16.
			// Without a font, the size is 0x0.
			return new Size((int)dim.getX() + 4, (int)dim.getY() + 4);
		}
		return new Size(0, 0);
	}
	
	private void updateMouseHover(MouseEvent event)
	{
		// Both flags are cleared first so that leaving an arrow zone drops its highlight.
		mouseHoverLeftArray = false;
		mouseHoverRightArray = false;
		
		if(!mouseHover)
			return;
		
		// Both hot zones are as wide as "<", measured in from each edge. If the widget is narrower
		// than two zones, the left test wins.
		int arrowWidth = calculateDimension("<").getWidth();
		if(event.getX() >= getLocation().getX() &&
			event.getX() <= getLocation().getX() + arrowWidth)
		{
			mouseHoverLeftArray = true;
		}
		else if(event.getX() >= getLocation().getX() + getSize().getWidth() - arrowWidth &&
				event.getX() <= getLocation().getX() + getSize().getWidth())
		{
			mouseHoverRightArray = true;
		}
	}
	
	//Dimension management
	/**
	 * Change the horizontal and vertical center of the widget
	 * 
	 * @param x: coordinate in abscissa from the left of the window (with top-left placing)
	 * @param y: coordinate in ordinate from the top of the window (with top-left placing)
	 */
	public void setCenter(int x, int y)
	{
		// Pack first so that the centering uses the packed size.
		pack();
		setLocation(x - getSize().getWidth()/2, y + getSize().getHeight()/2);
	}
	
	/** 
	 * Set the placement of the component
	 * 
	 * @param x : abscissa of the upper left corner in pixels
	 * @param y : ordinate of the upper left corner in pixels
	 */
	public void setLocation(int x, int y)
	{
		super.setLocation(x, y);
		// The size always follows the selected text, so the widget is repacked after every move.
		pack();
	}
		
	/** 
	 * Set the dimension of the component
	 * 
	 * @param width : width of the component in pixels
	 * @param height : height of the component in pixels
	 */
	public void setSize(int width, int height)
	{
		// The size always comes from pack, so the widget fits the selected text and its arrows.
		int cX = getCenter().getX(), cY = getCenter().getY();
		pack();
		// When textCentered is set, the center stays fixed while the width changes.
		if(textCentered)
			setLocation(cX - getSize().getWidth()/2, cY + getSize().getHeight()/2);
	}
	
	/**
	 * Define the size of the widget with the size of the selected text and its arrows
	 */
	public void pack()
	{	
		// For ["Low", "High"], index 0 packs "Low >" and index 1 packs "< High". A single element
		// gets no arrows.
		String text = "";
		
		Object element = elementAt(selectedIndex);
		if(elements.size() > 1 && selectedIndex > 0)
			text += "< ";
		if(element != null)
			text += element.toString();
		if(elements.size() > 1 && selectedIndex < elements.size() - 1)
			text += " >";
		
		Size dim = calculateDimension(text);
		super.setSize(dim.getWidth(), dim.getHeight());
	}
	
	//Events
	public void addChangeListener(ChangeListener listener)
	{
		// Only one listener is kept, so adding another replaces it.
		changeListener = listener;
	}
	
	public ChangeListener getChangeListener()
	{
		return changeListener;
	}
	
	protected void onKeyTyped(KeyEvent event)
	{
		
	}
	
	protected void onKeyPressed(KeyEvent event)
	{
		
	}
	
	protected void onKeyReleased(KeyEvent event)
	{
		
	}
	
	protected void onMouseClicked(MouseEvent event)
	{
		
	}
	
	protected void onMouseEntered(MouseEvent event)
	{
		updateMouseHover(event);
	}
	
	protected void onMouseExited(MouseEvent event)
	{
		mouseHoverLeftArray = false;
		mouseHoverRightArray = false;
	}
	
	protected void onMousePressed(MouseEvent event)
	{
		
	}
	
	protected void onMouseReleased(MouseEvent event)
	{
		// Steps by one element. A step below 0 keeps the first element, and a step past the last
		// element falls back to index 0.
		if(mouseHoverLeftArray)
			setSelectedIndex(selectedIndex - 1);
		else if(mouseHoverRightArray)
			setSelectedIndex(selectedIndex + 1);
	}
	
	protected void onMouseMoved(MouseEvent event)
	{
		updateMouseHover(event);
	}
	
	protected void onMouseDragged(MouseEvent event)
	{
		
	}
	
	//Elements
	/**
	 * Set the list of elements of the selection menu
	 * 
	 * @param elements : list of elements to set
	 */
	public synchronized void setElements(Object[] elements)
	{
		// Replaces the list rather than appending to it. refresh then clamps the old index to the
		// new list.
		Object shown = getSelectedElement();
		this.elements.clear();
		for(Object element : elements)
			this.elements.add(element);
		refresh(shown);
	}
	
	/**
	 * Set the list of elements of the selection menu
	 * 
	 * @param elements : list of elements to set
	 */
	public synchronized void setElements(Iterable<? extends Object> elements)
	{
		Object shown = getSelectedElement();
		this.elements.clear();
		for(Object element : elements)
			this.elements.add(element);
		refresh(shown);
	}
	
	/**
	 * Refresh the widget with its elements
	 * 
	 * @param shown : element selected before the elements were replaced
	 */
	private void refresh(Object shown)
	{
		// Reapplying the current index clamps it: past the end resets to 0, and an empty list
		// gives -1. Another element at the same index is a change too: the index is first put
		// out of every range so that setSelectedIndex repacks and notifies.
		int index = selectedIndex;
		if(!Objects.equals(shown, elementAt(index)))
			selectedIndex = -2;
		setSelectedIndex(index);
		
		//Calculate the length of the longest string
		int maxLength = -1;
		for(Object element : elements)
		{
			maxLength = InlineMath.max(maxLength, element.toString().length());
		}
	}
	
	/**
	 * Get the selected element
	 * 
	 * @return (Object) : currently selected element
	 */
	public Object getSelectedElement()
	{
		return elementAt(selectedIndex);
	}
	
	private Object elementAt(int index)
	{
		// Out-of-range indexes, including -1, yield null instead of throwing.
		if(index < 0 || index >= elements.size())
			return null;
		return elements.get(index);
	}
	
	//Methods for selection
	/**
	 * Set the selected index of elements
	 * 
	 * @param index : index of element to set
	 */
	public void setSelectedIndex(int index)
	{
		boolean changed = false;
		// An out-of-range index is never kept. It becomes 0, or -1 for an empty list.
		if(index < 0 || index >= elements.size())
		{
			int newValue = (elements.size() > 0) ? 0 : -1;
			changed = (selectedIndex != newValue);
			selectedIndex = newValue;
		}
		else
		{
			changed = (selectedIndex != index);
			selectedIndex = index;
		}
			
		// Repacks and notifies only on a real change, so setting the same index is silent.
		if(changed)
		{
			pack();
			ChangeListener listener = getChangeListener();
			if(listener != null)
				listener.stateChanged(new ChangeEvent(this));
		}
	}
	
	/**
	 * Get the index of the selected element
	 */
	public int getSelectedIndex()
	{
		return selectedIndex;
	}
	
	//Set color
	/**
	 * Set the default color of the text
	 * 
	 * @param color : default color of the text
	 */
	public void setColor(float[] color)
	{
		// Arrays not of length 3 are ignored. The array is stored by reference, so later edits to
		// it change the drawn color.
		if(color.length == 3)
			this.color = color;
	}
	
	/**
	 * Get the default color of the text
	 * 
	 * @return : default color of the text
	 */
	public float[] getColor()
	{
		return color;
	}
	
	/**
	 * Set the color of the text when the mouse pass above
	 * 
	 * @param overColor : hover color of the text
	 */
	public void setOverColor(float[] overColor)
	{
		if(overColor.length == 3)
			this.overColor = overColor;
	}
	
	/**
	 * Get the hover color of the text
	 * 
	 * @return : hover color of the text
	 */
	public float[] getOverColor()
	{
		return overColor;
	}
	
	//Flags
	/**
	 * Set to true if the center of the widget is static
	 * 
	 * @param isCentered : true if the center of the widget is static
	 */
	public void setTextCentered(boolean isCentered)
	{
		// Takes effect on later setSize calls.
		textCentered = isCentered;
	}
	/**
	 * Get if the center of the widget is static
	 * 
	 * @return : true if the center of the widget is static
	 */
	public boolean getTextCentered()
	{
		return textCentered;
	}
}
