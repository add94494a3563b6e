/*
 * A check box built from two child widgets: a state widget that must implement ISelectable and
 * shows the box, and a data widget beside it, usually a Label. Because ownRegion is true,
 * Container's own event loops skip the children, and the onX overrides here pass each key and
 * mouse event to both children, with a click first toggling the selected flag. pack sizes the box
 * from the children, and layoutComponents puts the state widget at the location and centres the
 * data widget to its right. A Label child whose text changes notifies this owner, which repacks
 * and lays out again.
 */
package org.daldador.widget;

import org.daldador.io.Stream;
import org.daldador.io.event.ChangeEvent;
import org.daldador.io.event.ChangeListener;
import org.daldador.io.event.KeyEvent;
import org.daldador.io.event.MouseEvent;
import org.daldador.math.InlineMath;
import org.daldador.math.Point;
import org.daldador.math.Vector3f;
import org.daldador.opengl.IGL;
import org.daldador.opengl.IGLApi;
import org.daldador.opengl.helper.ShapeUtil;
import org.daldador.texture.ITexture;
import org.daldador.texture.TextureEffects;
import org.daldador.texture.TextureLoader;
import org.daldador.texture.TextureParam;
import org.daldador.texture.TextureReader;

public class CheckBox extends Container implements ISelectable
{
	/**
	 * Style numbers form the suffix of the default image names read by createDefault, so style 2
	 * reads CheckAlpha2.png, Check2.png and so on.
	 */
	public static final int STYLE_1 = 1;
	public static final int STYLE_2 = 2;
	public static final int STYLE_3 = 3;
	public static final int STYLE_4 = 4;
	public static final int STYLE_5 = 5;

	/**
	 * Directory passed to Stream together with each default image file name.
	 */
	protected static String DEFAULT_DIR = "/datas/widget/";

	/**
	 * Builds a check box with a SelectButton as its state widget: each state image is masked by
	 * the style's alpha image and loaded as a mipmapped 2D texture, and the button is sized to the
	 * alpha image.
	 */
	public static CheckBox createDefault(TextureLoader textureLoader, Widget dataComponent, int style)
	{
		int[] unselected = new int[3];
		int[] selected = new int[3];
		
		TextureReader textureReader = new TextureReader();
		TextureParam param = new TextureParam();
		param.mipmap = true;
		
		// The one alpha image masks all four state images, and its width and height become the
		// button's size.
		ITexture TextureAlpha = textureReader.readTexture(new Stream(DEFAULT_DIR, "CheckAlpha" + style + ".png"));
		int widthImage = TextureAlpha.getWidth();
		int heightImage = TextureAlpha.getHeight();
		
		int texID = textureLoader.loadTexture2D(TextureEffects.createsMaskEffect(
		                                            TextureAlpha,
                                                    textureReader.readTexture(new Stream(DEFAULT_DIR, "Check" + style + ".png")))
                                                , param).id;
		// Slots 0 and 1 share the plain image's texture id and slot 2 gets the Down image; the
		// selected array follows the same pattern with the Checked images.
		unselected[0] = texID;
		unselected[1] = texID;
		unselected[2] = textureLoader.loadTexture2D(TextureEffects.createsMaskEffect(
		                                                TextureAlpha,
		                                                textureReader.readTexture(new Stream(DEFAULT_DIR, "CheckDown" + style + ".png")))
                                                    , param).id;
		
		texID = textureLoader.loadTexture2D(TextureEffects.createsMaskEffect(
		                                        TextureAlpha,
		                                        textureReader.readTexture(new Stream(DEFAULT_DIR, "Checked" + style + ".png")))
                                            , param).id;
		selected[0] = texID;
		selected[1] = texID;
		selected[2] = textureLoader.loadTexture2D(TextureEffects.createsMaskEffect(
		                                              TextureAlpha,
                                                      textureReader.readTexture(new Stream(DEFAULT_DIR, "CheckedDown" + style + ".png")))
                                                  , param).id;

		SelectButton stateComponent = new SelectButton(unselected, selected);
		stateComponent.setPictureHaveAlphaLayer(true);
		stateComponent.setSize(widthImage, heightImage);
	
		return new CheckBox(stateComponent, dataComponent);
	}
	
	protected Widget stateComponent = null;
	protected Widget dataComponent = null;
	private boolean selected = false;
	/**
	 * Horizontal gap between the two children, counted both in pack's width and in
	 * layoutComponents' x position.
	 */
	protected int offset = 4;
	
	/**
	 * Throws a RuntimeException unless stateComponent implements ISelectable; dataComponent must
	 * be non-null because its flag is set directly.
	 */
	public CheckBox(Widget stateComponent, Widget dataComponent)
	{
		super();
		// Stops Container's event loops from also forwarding events, since the onX overrides below
		// already send each one to both children.
		this.ownRegion = true;
		
		if(!(stateComponent instanceof ISelectable))
		{
			throw new RuntimeException("GlCheckBox : stateComponent must implements Selectable interface.");
		}
		this.stateComponent = stateComponent;
		this.dataComponent = dataComponent;
		// With ownerOwnRegion set, Label.setText sends PACK_EVENT to this owner instead of
		// packing itself.
		this.stateComponent.ownerOwnRegion = true;
		this.dataComponent.ownerOwnRegion = true;
		
		addWidget(this.stateComponent);
		addWidget(this.dataComponent);

		// Sizes the box from both children; they are positioned only later, when setLocation or a
		// repack runs layoutComponents.
		pack();
	}
	
	public void render(IGLApi api)
	{
		if(!isVisible()) return;

		IGL gl = api.getGL();
		// The background's y is flipped against the scene height: with hScene 600 and location y
		// 100 the rectangle is placed at 500.
		int hScene = api.getSceneTarget().getComponent().getSize().getHeight();
		
		if(isDrawRegion() && getBackColor() != null)
		{
			gl.glColor(getBackColor()[0], getBackColor()[1], getBackColor()[2]);
			ShapeUtil.drawRectangle_ZPlane_VtxUvNrm(gl,
			                                  getSize().getWidth(),
			                                  getSize().getHeight(),
			                                  1, 1,
			                                  new Vector3f(getLocation().getX(), hScene - getLocation().getY(), 0));
			// Back to white so the background colour does not carry into the children's drawing.
			gl.glColor(1f,1f,1f);
		}

		((Renderable)stateComponent).render(api);
		((Renderable)dataComponent).render(api);
	}

	/**
	 * PACK_EVENT comes from a child Label whose text or font changed. The checkbox repacks to fit the
	 * new text size and lays the children out again, and any other code is ignored.
	 */
	public void notifyEvent(int evt)
	{
		switch(evt)
		{
		case NotifyEventEnums.PACK_EVENT:
			pack();
			layoutComponents();
			break;
		}
	}
	
	/**
	 * Places the state widget at this box's location and centres the data widget vertically on the
	 * state widget, just past the gap.
	 */
	private void layoutComponents()
	{
		Point loc = getLocation();
		stateComponent.setLocation(loc.getX(), loc.getY());
		// With location (10,100), offset 4, state 16 by 16 and data 40 wide, the data centre is x
		// = 10+4+16+20 = 50 and y = 100-8 = 92.
		dataComponent.setCenter(loc.getX() + offset + stateComponent.getSize().getWidth() + dataComponent.getSize().getWidth() / 2,
		                               loc.getY() - stateComponent.getSize().getHeight()/2);
	}
	
	public void setEnable(boolean enable)
	{
		super.setEnable(enable);
		stateComponent.setEnable(enable);
		dataComponent.setEnable(enable);
	}
	
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
		stateComponent.setVisible(visible);
		dataComponent.setVisible(visible);
	}
	
	public void setLocation(int x, int y)
	{
		super.setLocation(x, y);
		pack();
		layoutComponents();
	}

	/**
	 * The arguments are ignored: the size always follows the children through pack.
	 */
	public void setSize(int width, int height)
	{
		pack();
	}
	
	/**
	 * Width adds both children and the gap, and height is the taller child: state 16 by 16 and
	 * data 41 by 15 give 16+41+4 = 61 by max(16,15) = 16.
	 */
	public void pack()
	{
		stateComponent.pack();
		dataComponent.pack();
		super.setSize(stateComponent.getSize().getWidth() + dataComponent.getSize().getWidth() + offset,
		                      InlineMath.max(stateComponent.getSize().getHeight(), dataComponent.getSize().getHeight()));
	}
	
	/**
	 * Only one listener is held; a later addChangeListener replaces the earlier one, and passing
	 * null removes it.
	 */
	private ChangeListener changeListener = null;		
	public void addChangeListener(ChangeListener changeListener) { this.changeListener = changeListener; }
	public ChangeListener getChangeListener() { return changeListener; }
	
	protected void onKeyTyped(KeyEvent evt)
	{
		stateComponent.keyTyped(evt);
		dataComponent.keyTyped(evt);
	}
	
	protected void onKeyPressed(KeyEvent evt)
	{
		stateComponent.keyPressed(evt);
		dataComponent.keyPressed(evt);
	}
	
	protected void onKeyReleased(KeyEvent evt)
	{
		stateComponent.keyReleased(evt);
		dataComponent.keyReleased(evt);
	}
	
	/**
	 * The flag flips before the click reaches the children, so the listener already sees the new
	 * state.
	 */
	protected void onMouseClicked(MouseEvent evt)
	{
		setSelected(!isSelected());
		stateComponent.mouseClicked(evt);
		dataComponent.mouseClicked(evt);
	}
	
	protected void onMouseEntered(MouseEvent evt)
	{
		stateComponent.mouseEntered(evt);
		dataComponent.mouseEntered(evt);
	}
	
	protected void onMouseExited(MouseEvent evt)
	{
		stateComponent.mouseExited(evt);
		dataComponent.mouseExited(evt);
	}
	
	protected void onMousePressed(MouseEvent evt)
	{
		stateComponent.mousePressed(evt);
		dataComponent.mousePressed(evt);
	}
	
	protected void onMouseReleased(MouseEvent evt)
	{
		stateComponent.mouseReleased(evt);
		dataComponent.mouseReleased(evt);
	}
	
	protected void onMouseMoved(MouseEvent evt)
	{
		stateComponent.mouseMoved(evt);
		dataComponent.mouseMoved(evt);
	}
	
	protected void onMouseDragged(MouseEvent evt)
	{
		stateComponent.mouseDragged(evt);
		dataComponent.mouseDragged(evt);
	}

	public boolean isSelected()
	{
		return selected;
	}

	/**
	 * Pushes the flag to the state widget and, when it is ISelectable, to the data widget, then
	 * notifies the listener on every call, even when the value did not change.
	 */
	public void setSelected(boolean selected)
	{
		this.selected = selected;
		((ISelectable)stateComponent).setSelected(this.selected);
		if(dataComponent instanceof ISelectable)
		{
			((ISelectable)dataComponent).setSelected(this.selected);
		}
		if(getChangeListener() != null)
		{
			getChangeListener().stateChanged(new ChangeEvent(this));
		}
	}
	
	/**
	 * Same ISelectable check as the constructor; the new widget is packed and placed at once.
	 */
	public void setStateComponent(Widget stateComponent)
	{
		if(!(stateComponent instanceof ISelectable))
		{
			throw new RuntimeException("GlCheckBox.setStateComponent : stateComponent must implements Selectable interface.");
		}
		// The old child leaves the list, and the new one joins it with the flag the constructor sets.
		removeWidget(this.stateComponent);
		this.stateComponent.ownerOwnRegion = false;
		this.stateComponent = stateComponent;
		this.stateComponent.ownerOwnRegion = true;
		addWidget(this.stateComponent);
		pack();
		layoutComponents();
	}
	
	public Widget getStateComponent()
	{
		return stateComponent;
	}

	/**
	 * Unlike setStateComponent, any Widget is accepted here.
	 */
	public void setDataComponent(Widget dataComponent)
	{
		// The old child leaves the list, and the new one joins it with the flag the constructor sets.
		removeWidget(this.dataComponent);
		this.dataComponent.ownerOwnRegion = false;
		this.dataComponent = dataComponent;
		this.dataComponent.ownerOwnRegion = true;
		addWidget(this.dataComponent);
		pack();
		layoutComponents();
	}
	
	public Widget getDataComponent()
	{
		return dataComponent;
	}
	
	/**
	 * Only a Label data widget takes the text; for any other widget the call does nothing, and
	 * getText returns null.
	 */
	public void setText(String text)
	{
		if(dataComponent instanceof Label)
		{
			((Label)dataComponent).setText(text);
		}
	}
	
	public String getText()
	{
		if(dataComponent instanceof Label)
		{
			return ((Label)dataComponent).getText();
		}
		return null;
	}
}
