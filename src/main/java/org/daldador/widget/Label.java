/*
 * A text widget that sizes itself to its text through the font and draws the text centred on its
 * box, in a colour picked from its enabled, pressed and hover state. pack, setLocation, setSize
 * and setCenter all recompute the size from the text, so the box follows the current text and
 * font. When an owner has set ownerOwnRegion, setText hands the repacking to that owner through
 * PACK_EVENT instead of packing itself.
 */
package org.daldador.widget;

import org.daldador.font.IFont;
import org.daldador.io.event.KeyEvent;
import org.daldador.io.event.MouseEvent;
import org.daldador.math.Size;
import org.daldador.math.Vector2f;
import org.daldador.math.Vector3f;
import org.daldador.opengl.IGL;
import org.daldador.opengl.IGLApi;
import org.daldador.opengl.helper.ShapeUtil;

public class Label extends FontWidget implements Renderable
{	
	protected String text = "label";
	private float[] color = new float[]{1,1,1};
	private float[] overColor = null;
	private float[] downColor = null;
	/**
	 * When true, setSize moves the label so that its centre stays where it was.
	 */
	private boolean textCentered = false;
	
	public Label()
	{
		super();
	}
	
	public Label(String text)
	{
		this();
		this.text = text;
	}
	
	public void render(IGLApi api)
	{
		IFont pFont = getFont();
		if(!isVisible()) return;
		
		IGL gl = api.getGL();
		
		int hScene = api.getSceneTarget().getComponent().getSize().getHeight();
		
		if(isDrawRegion() && getBackColor() != null)
		{
			gl.glColor(getBackColor()[0], getBackColor()[1], getBackColor()[2]);
			ShapeUtil.drawRectangle_ZPlane_VtxUvNrm(gl,
			                                  getSize().getWidth(),
			                                  getSize().getHeight(),
			                                  1, 1,
			                                  new Vector3f(getLocation().getX(), hScene - getLocation().getY(), 0));
		}
		
		if(pFont != null)
		{	
			// The disabled colour wins over the pressed one, which wins over hover; a missing
			// colour falls through to the next case and finally to the base colour, and a null
			// base colour leaves the current GL colour in use.
			float[] color = getColor();
			if(!isEnable() && getDisabledColor() != null)
			{
				color = getDisabledColor();
			}
			else if(mouseDown && getDownColor() != null)
			{
				color = getDownColor();
			}
			else if(mouseHover && getOverColor() != null)
			{
				color = getOverColor();
			}
			if(color != null)
			{
				gl.glColor(color[0], color[1], color[2]);
			}
			
			// The text is centred on the widget's centre, with y flipped against the scene height
			// as for the background.
			pFont.drawTextAt(text,
			                 IFont.FontAlign.Center, -1,
			                 new Vector3f(getCenter().getX(), hScene - getCenter().getY(), 0));
		}
	}
	
	/**
	 * Adds 4 to each truncated dimension of the font's measure: a 37.6 by 11.2 text gives 41 by
	 * 15. With no font the size is 0 by 0.
	 */
	protected Size calculateDimension()
	{
		if(getFont() != null)
		{
			Vector2f textSize = getFont().getTextSize(getText(), -1);
			return new Size((int)textSize.getX() + 4, (int)textSize.getY() + 4);
		}
		return new Size(0, 0);
	}
	
	/**
	 * Packs first so the half-size offsets use the new size: centre (50,92) with size 41 by 15
	 * gives location (30,99).
	 */
	public void setCenter(int cX, int cY)
	{
		pack();
		setLocation(cX - getSize().getWidth()/2, cY + getSize().getHeight()/2);
	}
	
	/**
	 * Repacks after every move, so the size follows the text even when only the position changes.
	 */
	public void setLocation(int x, int y)
	{
		super.setLocation(x, y);
		pack();
	}

	/**
	 * The arguments are ignored; the centre is read before packing so that, when textCentered is
	 * set, the resized label keeps that centre.
	 */
	public void setSize(int width, int height)
	{
		int cX = getCenter().getX(), cY = getCenter().getY();
		pack();
		if(textCentered)
		{
			setLocation(cX - getSize().getWidth()/2, cY + getSize().getHeight()/2);
		}
	}
	
	public void pack()
	{
		Size size = calculateDimension();
		super.setSize(size.getWidth(), size.getHeight());
	}

	protected void onKeyTyped(KeyEvent evt) { }
	
	protected void onKeyPressed(KeyEvent evt) { }
	
	protected void onKeyReleased(KeyEvent evt) { }
	
	protected void onMouseClicked(MouseEvent evt) { }
	
	protected void onMouseEntered(MouseEvent evt) { }
	
	protected void onMouseExited(MouseEvent evt) { }
	
	protected void onMousePressed(MouseEvent evt) { }
	
	protected void onMouseReleased(MouseEvent evt) { }
	
	protected void onMouseMoved(MouseEvent evt) { }
	
	protected void onMouseDragged(MouseEvent evt) { }

	public void setText(String text)
	{
		this.text = text;
		// With no owner, or an owner that did not set ownerOwnRegion, the label repacks itself.
		if(getOwner() != null && ownerOwnRegion)
		{
			// let the owner repack around the new text size
			getOwner().notifyEvent(NotifyEventEnums.PACK_EVENT);
		}
		else
		{
			pack();
		}
	}
	
	public String getText()
	{
		return text;
	}
	
	public void setColor(float[] color)
	{
		// Arrays whose length is not 3 are ignored. The array is kept by reference, so later edits
		// by the caller change the drawn colour.
		if(color.length == 3) this.color = color;
	}
	public float[] getColor() { return color; }

	public void setOverColor(float[] overColor)
	{
		if(overColor.length == 3) this.overColor = overColor;
	}

	public float[] getOverColor()
	{
		return overColor;
	}

	public void setDownColor(float[] downColor)
	{
		if(downColor.length == 3) this.downColor = downColor;
	}

	public float[] getDownColor()
	{
		return downColor;
	}

	public void setTextCentered(boolean textCentered)
	{
		this.textCentered = textCentered;
	}

	public boolean getTextCentered()
	{
		return textCentered;
	}
}
