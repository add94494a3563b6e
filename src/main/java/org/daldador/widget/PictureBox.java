package org.daldador.widget;

import org.daldador.io.event.ActionEvent;
import org.daldador.io.event.ActionListener;
import org.daldador.io.event.KeyEvent;
import org.daldador.io.event.MouseEvent;
import org.daldador.math.Vector3f;
import org.daldador.opengl.IGL;
import org.daldador.opengl.IGLApi;
import org.daldador.opengl.helper.ShapeUtil;

/**
 * Widget drawn as a textured quad, with an optional back texture and textures and colors for the
 * hover and pressed states.
 */
public class PictureBox extends Widget implements Renderable
{
	//Pictures display
	private int texture;
	private int overTexture;
	private int downTexture;
	private int backTexture;
	//Flags
	private boolean pictureHaveAlphaLayer;
	private float[] color;
	private float[] overColor;
	private float[] downColor;
	private boolean colorMode;
	//ActionListener
	private ActionListener actionListener;
	//Constructors
	public PictureBox()
	{
		texture = 0;
		overTexture = 0;
		downTexture = 0;
		backTexture = 0;
		pictureHaveAlphaLayer = false;
		color = null;
		overColor = null;
		downColor = null;
		colorMode = false;
		actionListener = null;
	}
	
	public PictureBox(int texture)
	{
		this();
		setTexture(texture);
	}
		
	//Drawing
	/** 
	 * Render the widget
	 * 
	 * @param api : rendering device to use
	 */
	public void render(IGLApi api)
	{
		if(!isVisible())
			return;
		
		IGL gl = api.getGL();
		int height = api.getSceneTarget().getComponent().getSize().getHeight();
		
		//Active gl tools for pictures with an alpha layer
		if(isPictureHaveAlphaLayer())
			gl.glPushAttrib(IGL.GL_COLOR_BUFFER_BIT);
	
		//Draw back
		if(isDrawRegion() && getBackColor() != null)
		{
			gl.glColor(getBackColor()[0], getBackColor()[1], getBackColor()[2]);
		
			ShapeUtil.drawRectangle_ZPlane_VtxUvNrm(gl, 
			getSize().getWidth(), 
			getSize().getHeight(), 
			1.0f, 1.0f, 
			new Vector3f(getLocation().getX(), height - getLocation().getY(), 0.0f));
			
			gl.glColor(1.0f, 1.0f, 1.0f);
		}
	
		//Active gl tools for pictures with an alpha layer
		if(isPictureHaveAlphaLayer())
		{
			gl.glBlendFunc(770, 771); //GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
			gl.glEnable(IGL.GL_BLEND);
		}
	
		// Remember whether texturing was already on, so that it is only disabled again if this
		// method enabled it.
		boolean alreadyActive = gl.glIsEnabled(IGL.GL_TEXTURE_2D);
		if(!alreadyActive)
			gl.glEnable(IGL.GL_TEXTURE_2D);
	
		//Draw background sprite
		if(gl.glIsTexture(getBackTexture()))
		{
			if(isColorMode() && getBackColor() != null)
				gl.glColor(getBackColor()[0], getBackColor()[1], getBackColor()[2]);
			gl.glBindTexture(IGL.GL_TEXTURE_2D, getBackTexture());
			
			ShapeUtil.drawRectangle_ZPlane_VtxUvNrm(gl, 
			getSize().getWidth(), 
			getSize().getHeight(), 
			1.0f, 1.0f, 
			new Vector3f(getLocation().getX(), height - getLocation().getY(), 0.0f));
		}
	
		// Priority is disabled, then pressed, then hover, then default. The disabled color applies
		// even outside color mode. The down and over textures replace the default only if they
		// name existing textures.
		int textureToDraw = getTexture();
		float[] colorToDraw = null;
		if(isColorMode())
			colorToDraw = getColor();
		if(!isEnable())
		{
			colorToDraw = getDisabledColor();
		}
		else if(mouseDown)
		{
			if(isColorMode())
				colorToDraw = getDownColor();
			if(gl.glIsTexture(getDownTexture()))
				textureToDraw = getDownTexture();
		}
		else if(mouseHover)
		{
			if(isColorMode())
				colorToDraw = getOverColor();
			if(gl.glIsTexture(getOverTexture()))
				textureToDraw = getOverTexture();
		}
		
		//Draw sprite
		if(colorToDraw != null)
			gl.glColor(colorToDraw[0], colorToDraw[1], colorToDraw[2]);
		
		gl.glBindTexture(IGL.GL_TEXTURE_2D, textureToDraw);
		
		ShapeUtil.drawRectangle_ZPlane_VtxUvNrm(gl, 
		getSize().getWidth(), 
		getSize().getHeight(), 
		1.0f, 1.0f, 
		new Vector3f(getLocation().getX(), height - getLocation().getY(), 0.0f));
	
		// Restores texturing to its state before this call.
		if(!alreadyActive)
			gl.glDisable(IGL.GL_TEXTURE_2D);
	
		//Deactive gl tools for pictures with an alpha layer
		if(isPictureHaveAlphaLayer())
			gl.glPopAttrib();
		
		// Reset to white so later widgets are not tinted.
		gl.glColor(1.0f, 1.0f, 1.0f);
	}
	
	/**
	 * The size is set explicitly, so pack leaves it unchanged.
	 */
	public void pack()
	{

	}
	
	//Events
	public void addActionListener(ActionListener actionListener)
	{
		// Only one listener is kept, so adding another replaces it.
		this.actionListener = actionListener;
	}
	
	public ActionListener getActionListener()
	{
		return actionListener;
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
		// Fires on every click, with an empty command string and the event's source.
		if(actionListener != null)
			actionListener.actionPerformed(new ActionEvent(event.getSource(),1001,0L,"",0));
	}
	
	protected void onMouseEntered(MouseEvent event)
	{	
		
	}
	
	protected void onMouseExited(MouseEvent event)
	{
		
	}
	
	protected void onMousePressed(MouseEvent event)
	{	
		
	}
	
	protected void onMouseReleased(MouseEvent event)
	{
		
	}
	
	protected void onMouseMoved(MouseEvent event)
	{
		
	}
	
	protected void onMouseDragged(MouseEvent event)
	{
		
	}
	
	//Picture
	/**
	 * Set the default texture of the doodad
	 * 
	 * @param texture : default texture of the doodad
	 */
	public void setTexture(int texture)
	{
		this.texture = texture;
	}
	
	/**
	 * Get the default texture of the doodad
	 * 
	 * @return (int) : default texture of the doodad
	 */
	public int getTexture()
	{
		return texture;
	}
	
	/**
	 * Set the hover texture of the doodad
	 * 
	 * @param overTexture : hover texture of the doodad
	 */
	public void setOverTexture(int overTexture)
	{
		this.overTexture = overTexture;
	}
	
	/**
	 * Get the hover texture of the doodad
	 * 
	 * @return (int) : hover texture of the doodad
	 */
	public int getOverTexture()
	{
		return overTexture;
	}
	
	/**
	 * Set the texture for a clicked doodad
	 * 
	 * @param downTexture : texture for a clicked doodad
	 */
	public void setDownTexture(int downTexture)
	{
		this.downTexture = downTexture;
	}
	
	/**
	 * Get the texture for a clicked doodad
	 * 
	 * @return : texture for a clicked doodad
	 */
	public int getDownTexture()
	{
		return downTexture;
	}
	
	/**
	 * Set the background texture of the doodad
	 * 
	 * @param backTexture : background texture of the doodad
	 */
	public void setBackTexture(int backTexture)
	{
		this.backTexture = backTexture;
	}
	
	/**
	 * Get the background texture of the doodad
	 * 
	 * @return : background texture of the doodad
	 */
	public int getBackTexture()
	{
		return backTexture;
	}
		
	//Flags
	public void setPictureHaveAlphaLayer(boolean hasAlphaLayer)
	{
		pictureHaveAlphaLayer = hasAlphaLayer;
	}
	
	public boolean isPictureHaveAlphaLayer()
	{
		return pictureHaveAlphaLayer;
	}
	
	/**
	 * Set true if you want to change the drawing color
	 * 
	 * @param state : true if you want to change the drawing color
	 */
	public void setColorMode(boolean state)
	{
		colorMode = state;
	}
	
	/**
	 * Get if the drawing color is changed
	 * 
	 * @return : if the drawing color is changed
	 */
	public boolean isColorMode()
	{
		return colorMode;
	}
	
	/**
	 * Set the drawing color of the doodad (if state = true)
	 * 
	 * @param color : drawing color of the doodad
	 */
	public void setColor(float[] color)
	{
		// Arrays not of length 3 are ignored. The array is stored by reference.
		if(color.length == 3)
			this.color = color;
	}
	
	/**
	 * Get the drawing color in colorMode
	 * 
	 * @return : drawing color in colorMode
	 */
	public float[] getColor()
	{
		return color;
	}
	
	/**
	 * Set the drawing color when the mouse pass above (if state = true)
	 * 
	 * @param overColor : drawing color when the mouse pass above in colorMode
	 */
	public void setOverColor(float[] overColor)
	{
		if(overColor.length == 3)
			this.overColor = overColor;
	}
	
	/**
	 * Get the drawing color when the mouse pass above in colorMode
	 * 
	 * @return : drawing color when the mouse pass above in colorMode
	 */
	public float[] getOverColor()
	{
		return overColor;
	}
	
	/**
	 * Set the drawing color when the doodad is clicked (if state = true)
	 * 
	 * @param downColor : drawing color when the doodad is clicked in colorMode
	 */
	public void setDownColor(float[] downColor)
	{
		if(downColor.length == 3)
			this.downColor = downColor;
	}
	
	/**
	 * Get the drawing color when the doodad is clicked in colorMode
	 * 
	 * @return : drawing color when the doodad is clicked in colorMode
	 */
	public float[] getDownColor()
	{
		return downColor;
	}
}
