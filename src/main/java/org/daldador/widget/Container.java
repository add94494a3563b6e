/*
 * A widget that holds an ordered list of child widgets, draws the Renderable ones inside an
 * orthographic view, and forwards key and mouse events to them. Each public event method first
 * runs the Widget handling for the container itself and then, unless ownRegion is set, repeats the
 * event on each child in list order. addWidget and removeWidget keep each child's owner in step
 * with list membership, and the empty hooks are left for subclasses to fill.
 */
package org.daldador.widget;

import java.util.Vector;

import org.daldador.io.event.KeyEvent;
import org.daldador.io.event.MouseEvent;
import org.daldador.opengl.IGL;
import org.daldador.opengl.IGLApi;
import org.daldador.opengl.helper.ViewHelper;

public class Container extends Widget implements Renderable
{
	/**
	 * Children in insertion order; drawing and event forwarding both follow this order.
	 */
	protected Vector<Widget> list = null;
	/**
	 * When true, the event methods stop after the container's own handling, and the subclass
	 * routes events to its children itself.
	 */
	protected boolean ownRegion = false;
	
	public Container()
	{
		list = new Vector<Widget>();
	}
	
	public void render(IGLApi api)
	{
		IGL gl = api.getGL();
		
		// Saving the current GL colour state lets children change the colour without the change
		// leaking past this container.
		gl.glPushAttrib(IGL.GL_CURRENT_BIT);
			ViewHelper.beginOrtho(api);
			
			for(Widget glc : list)
			{
				if(glc instanceof Renderable)
				{
					((Renderable)glc).render(api);
				}
			}
			
			ViewHelper.endOrtho(api);
		gl.glPopAttrib();
	}

	/**
	 * Children send codes such as PACK_EVENT here; the base container ignores them.
	 */
	public void notifyEvent(int evt) { }
	
	public void pack() { }

	protected void onKeyTyped(KeyEvent evt) { }
	
	protected void onKeyPressed(KeyEvent evt) { }
	
	protected void onKeyReleased(KeyEvent evt) { }
	
	protected void onMouseClicked(MouseEvent evt) { }
	
	protected void onMouseEntered(MouseEvent evt) { }
	
	protected void onMousePressed(MouseEvent evt) { }
	
	protected void onMouseExited(MouseEvent evt) { }
	
	protected void onMouseReleased(MouseEvent evt) { }
	
	protected void onMouseMoved(MouseEvent evt) { }
	
	protected void onMouseDragged(MouseEvent evt) { }
	
	public void keyTyped(KeyEvent evt)
	{
		super.keyTyped(evt);
		if(!ownRegion)
		{
			for(int i=0;i<list.size();i++)
			{
				getWidget(i).keyTyped(evt);
			}
		}
	}
	
	public void keyPressed(KeyEvent evt)
	{
		super.keyPressed(evt);
		if(!ownRegion)
		{
			for(int i=0;i<list.size();i++)
			{
				getWidget(i).keyPressed(evt);
			}
		}
	}
	
	public void keyReleased(KeyEvent evt)
	{
		super.keyReleased(evt);
		if(!ownRegion)
		{
			for(int i=0;i<list.size();i++)
			{
				getWidget(i).keyReleased(evt);
			}
		}
	}
	
	public void mouseClicked(MouseEvent evt)
	{
		super.mouseClicked(evt);
		if(!ownRegion)
		{
			for(int i=0;i<list.size();i++)
			{
				getWidget(i).mouseClicked(evt);
			}
		}
	}
	
	public void mouseEntered(MouseEvent evt)
	{
		super.mouseEntered(evt);
		if(!ownRegion)
		{
			for(int i=0;i<list.size();i++)
			{
				getWidget(i).mouseEntered(evt);
			}
		}
	}
	
	public void mouseExited(MouseEvent evt)
	{
		super.mouseExited(evt);
		if(!ownRegion)
		{
			for(int i=0;i<list.size();i++)
			{
				getWidget(i).mouseExited(evt);
			}
		}
	}
	
	public void mousePressed(MouseEvent evt)
	{
		super.mousePressed(evt);
		if(!ownRegion)
		{
			for(int i=0;i<list.size();i++)
			{
				getWidget(i).mousePressed(evt);
			}
		}
	}
	
	public void mouseReleased(MouseEvent evt)
	{
		super.mouseReleased(evt);
		if(!ownRegion)
		{
			for(int i=0;i<list.size();i++)
			{
				getWidget(i).mouseReleased(evt);
			}
		}
	}
	
	public void mouseMoved(MouseEvent evt)
	{
		super.mouseMoved(evt);
		if(!ownRegion)
		{
			for(int i=0;i<list.size();i++)
			{
				getWidget(i).mouseMoved(evt);
			}
		}
	}
	
	public void mouseDragged(MouseEvent evt)
	{
		super.mouseDragged(evt);
		if(!ownRegion)
		{
			for(int i=0;i<list.size();i++)
			{
				getWidget(i).mouseDragged(evt);
			}
		}
	}
	
	public void addWidget(Widget glc)
	{
		glc.setOwner(this);
		list.add(glc);
	}
	
	/**
	 * The owner is cleared even when the widget is not in the list; the return value tells whether
	 * it was there.
	 */
	public boolean removeWidget(Widget glc)
	{
		glc.setOwner(null);
		return list.remove(glc);
	}
	
	public Widget getWidget(int idx)
	{
		return list.get(idx);
	}
	
	/**
	 * Returns the first child whose name equals the given one, or null when none does; a null name
	 * throws a NullPointerException.
	 */
	public Widget getWidget(String name)
	{
		for(int i=0;i<list.size();i++) if(name.equals(list.get(i).getName())) return list.get(i);
		return null;
	}
}
