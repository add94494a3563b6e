package org.daldador.widget;

import java.util.Iterator;

import org.daldador.io.event.KeyEvent;
import org.daldador.io.event.KeyListener;
import org.daldador.io.event.MouseEvent;
import org.daldador.io.event.MouseListener;
import org.daldador.io.event.MouseMotionListener;
import org.daldador.math.Point;
import org.daldador.math.Size;
import org.daldador.util.FastVector;

/**
 * <b><i>Widget</i></b>
 *
 */

public abstract class Widget implements KeyListener, MouseListener, MouseMotionListener
{
	//owner
	private Container owner = null;
	
	//id
	private String name = null;
		
	//geometry	
	private final Point location = new Point(0, 0);
	private final Size size = new Size(20, 20);
	/**
	 * onResize keeps this in step whenever the location or size is set.
	 */
	protected final Point center = new Point(location.getX() + size.getWidth() / 2, location.getY() - size.getHeight() / 2);
	
	//availability
	private boolean enabled = true;
	private boolean visible = true;
	
	//states
	protected boolean mouseHover = false;
	protected boolean mouseDown  = false;
	
	//for spaces between widget borders and the containers in which they are placed
	protected final int boundarySpace = 2;
	
	//options
	private boolean drawRegion = false;
	/**
	 * null means no region background.
	 */
	private float[] backColor = null;
	private float[] disabledColor = new float[] {0.4f, 0.4f, 0.4f};
	
	//events management
	private FastVector<KeyListener> keyListeners;
	{
		keyListeners = new FastVector<KeyListener>();
	}
	private FastVector<MouseListener> mouseListeners;
	{
		mouseListeners = new FastVector<MouseListener>();
	}
	private FastVector<MouseMotionListener> mouseMotionListeners;
	{
		mouseMotionListeners = new FastVector<MouseMotionListener>();
	}
	
	//handle by top-level container ?
	protected boolean ownerOwnRegion = false;
	

	public Widget() {
		//nothing to init
	}
	public Widget(Container owner) {
		this.owner = owner;
	}
	
	/**
	 * Location (10, 100) with size (40, 20) gives center (30, 90), since y grows upward from the
	 * upper edge.
	 */
	protected void onResize() {
		/* We have to update the center point 
		 * We just have to set the center point around the new location.
		 * center = (upper left corner point) - (size / 2)
		 */
		center.set(   location.getX() + size.getWidth() / 2,
					  location.getY() - size.getHeight() / 2   );
	}
	
	/**
	 * Lays out the widget. Subclasses call it after moves and content changes.
	 */
	public abstract void pack();
	
	
	//------- Keyboard control
	
	protected abstract void onKeyPressed(KeyEvent e);

	protected abstract void onKeyReleased(KeyEvent e);
	
	protected abstract void onKeyTyped(KeyEvent e);
	
	public void addKeyListener(KeyListener k) {
		keyListeners.add(k);
	}
	/**
	 * Listeners are called in the order they were added. A disabled widget notifies none.
	 */
	private void fireKeyEvent(KeyEvent e) {
		if( ! isEnable() ) return;
		Iterator<KeyListener> iter = keyListeners.iterator();
		while(iter.hasNext()) {
			KeyListener k = iter.next();
			switch (e.getID()) {
			case 400: // key typed
				k.keyTyped(e);
				break;
				
			case 401: // key pressed
				k.keyPressed(e);
				break;
				
			case 402: // key released
				k.keyReleased(e);
				break;
			}
		}
	}
	
	public void keyPressed(KeyEvent e) {
		// Keys reach the widget only while the pointer is over it. The widget handles a key before
		// its listeners do.
		if(mouseHover && isEnable()) {
			onKeyPressed(e);
			fireKeyEvent(e);
		}
	}

	public void keyReleased(KeyEvent e) {
		if(mouseHover && isEnable()) {
			onKeyReleased(e);
			fireKeyEvent(e);
		}
	}

	public void keyTyped(KeyEvent e) {
		if(mouseHover && isEnable()) {
			onKeyTyped(e);
			fireKeyEvent(e);
		}
	}
	
	
	
	//------- Mouse

	protected abstract void onMouseClicked(MouseEvent e);

	protected abstract void onMouseEntered(MouseEvent e);

	protected abstract void onMousePressed(MouseEvent e);

	protected abstract void onMouseExited(MouseEvent e);

	protected abstract void onMouseReleased(MouseEvent e);
	
	public void addMouseListener(MouseListener m) {
		mouseListeners.add(m);
	}
	private void fireMouseEvent(MouseEvent e) {
		if( ! isEnable() ) return;
		Iterator<MouseListener> iter = mouseListeners.iterator();
		while(iter.hasNext()) {
			MouseListener m = iter.next();
			switch (e.getID()) {
			case 500: // mouse clicked
				m.mouseClicked(e);
				break;
				
			case 501: // mouse pressed
				m.mousePressed(e);
				break;
				
			case 502: // mouse released
				m.mouseReleased(e);
				break;
				
			case 504: // mouse entered
				m.mouseEntered(e);
				break;
				
			case 505: // mouse exited
				m.mouseExited(e);
				break;	
			}
		}
	}
	
	public void mouseEntered(MouseEvent e) {		
		// A disabled widget keeps its hover state unchanged.
		if( ! isEnable() ) return;
		mouseHover = true;
		onMouseEntered(e);
		// The ID is forced to 504 because this is also called from mouseMoved with a move event.
		// Otherwise listeners would get no enter call.
		fireMouseEvent(e.withID(504));
	}

	public void mouseExited(MouseEvent e) {
		if( ! isEnable() ) return;
		mouseHover = false;
		// Leaving also cancels a press, so mouseDown never stays set once the pointer has gone.
		mouseDown  = false;
		onMouseExited(e);
		fireMouseEvent(e.withID(505));
	}
	
	/** Gets the pressed event and transmits the (modified) event to the registered listeners */
	public void mousePressed(MouseEvent e) {
		// When the owner handles the region, the hit test and the enabled check are skipped.
		// onMousePressed then runs even when disabled, but the listeners still get nothing.
		if( ! (ownerOwnRegion || (isInside(e) && isEnable())) ) return;
		mouseDown = true;
		onMousePressed(e);
		fireMouseEvent(e.withID(501));
	}

	/** Gets the release event and transmits the (modified) event to the registered listeners */
	public void mouseReleased(MouseEvent e) {
		if( ! (ownerOwnRegion || (isInside(e) && isEnable())) ) return;
		mouseDown = false;
		onMouseReleased(e);
		fireMouseEvent(e.withID(502));
	}

	/** Gets the click event and transmits the (modified) event to the registered listeners */
	public void mouseClicked(MouseEvent e) {
		if( ! (ownerOwnRegion || (isInside(e) && isEnable())) ) return;
		onMouseClicked(e);
		fireMouseEvent(e.withID(500));
	}

	protected abstract void onMouseMoved(MouseEvent e);
	
	protected abstract void onMouseDragged(MouseEvent e);

	public void addMouseMotionListener(MouseMotionListener m) {
		mouseMotionListeners.add(m);
	}
	private void fireMouseMotionEvent(MouseEvent e) {
		if( ! isEnable() ) return;
		Iterator<MouseMotionListener> iter = mouseMotionListeners.iterator();
		while(iter.hasNext()) {
			MouseMotionListener m = iter.next();
			switch (e.getID()) {
			case 503: // mouse moved
				m.mouseMoved(e);
				break;
			case 506: // mouse dragged
				m.mouseDragged(e);
				break;	
			}
		}
	}
	
	/** Gets the mouse motion event and transmits the (modified) event to the registered listeners */
	public void mouseMoved(MouseEvent e) {
		if( ! isEnable()) return;
		
		// Enter and exit are derived from moves. The move is handled first, then the hover change.
		if(ownerOwnRegion || isInside(e)) {
			onMouseMoved(e);
			fireMouseMotionEvent(e.withID(503));
			//update the 'mouseHover' status
			if(!mouseHover) {
				mouseEntered(e);
			}
		}
		else {
			//update the 'mouseHover' status
			if(mouseHover) {
				mouseExited(e);
			}
		}
	}
	
	/** Gets the motion events while the button is down */
	public void mouseDragged(MouseEvent e) {
		if( ! isEnable()) return;
		
		// onMouseDragged sees drags wherever the pointer is, so a drag can be followed outside.
		// Listeners only get drags inside.
		onMouseDragged(e);
		if(ownerOwnRegion || isInside(e)) {
			fireMouseMotionEvent(e.withID(506));
		}
	}

	/**
	 * Edges count as inside. The vertical range runs from location y minus height up to location
	 * y, because location is the upper edge.
	 */
	private boolean isInside(MouseEvent e) {
		final int MouseX = e.getX(), MouseY = e.getY();
		if     (MouseX >= getLocation().getX()                        && MouseX <= getLocation().getX() + getSize().getWidth()  &&
				MouseY >= getLocation().getY() - getSize().getHeight() && MouseY <= getLocation().getY()    ) {
			return true;
		}
		return false;
	}

			
	
	// ------- Getters/Setters
	
	public boolean isEnable() {
		return enabled;
	}

	public void setEnable(boolean enable) {
		this.enabled = enable;
	}
	
	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	
	
	/** Gets the (upper) left corner point position */
	public Point getLocation() {
		return location;
	}

	/** Sets the location point 	<b><i>(Be careful not to be in the mouse reference)</i></b><br>
	 * @see #pack() 
	 */
	public void setLocation(int x, int y) {
		location.set(x, y);
		// Recomputes the center for the new corner.
		onResize(); //update
	}

	/** Size of the widget */
	public Size getSize() {
		return size;
	}
	
	/** Sets the size point 	<b><i>(Be careful not to be in the mouse reference)</i></b> <br>
	 * @see #pack() 
	 */
	public void setSize(int width, int height) {
		size.set(width, height);
		onResize(); //update
	}
	
	public boolean isDrawRegion() {
		return drawRegion;
	}

	public void setDrawRegion(boolean drawRegion) {
		this.drawRegion = drawRegion;
	}
	
	/** Gets the center point */
	public Point getCenter() {
		return center;
	}
	
	/** Sets the center point. */
	public void setCenter(int x, int y) {
		setLocation(x - getSize().getWidth() / 2, y + getSize().getHeight() / 2);
	}
	
	/** Sets the color of the region background */
	public void setBackColor(float[] backColor) {
		// Arrays whose length is not 3 are ignored. A null array throws instead of clearing the
		// color.
		if(backColor.length == 3) this.backColor = backColor;
	}

	/** Gets the color of the region background */
	public float[] getBackColor() {
		return backColor;
	}
	
	/** Color (float[3]) when the widget is disabled */
	public void setDisabledColor(float[] disabledColor) {
		// Arrays whose length is not 3 are ignored.
		if(disabledColor.length == 3) this.disabledColor = disabledColor;
	}
	
	/** Color (float[3]) to show that the widget is disabled */
	public float[] getDisabledColor() {
		return disabledColor;
	}
	
	/** Get the name of the widget */
	public String getName() {
		return name;
	}
	
	/** Set the name of the widget. */
	public void setName(String name) {
		this.name = name;
	}
	
	/** Get the widget's owner */
	public Container getOwner() {
		return owner;
	}
	
	/** Set the widget's owner */
	public void setOwner(Container owner) {
		this.owner = owner;
	}
}
