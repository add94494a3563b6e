/*
 * Keeps two sets of four textures (default, hover, down, back), one for the unselected state and
 * one for the selected state, and copies the set that matches the selected flag into the
 * PictureBox slots that its render method draws. The unselected setters store their copy and write
 * the displayed slot at once. The selected setters only store theirs, which show the next time
 * setSelected runs.
 */
package org.daldador.widget;

public class SelectButton extends PictureBox implements ISelectable
{
	private boolean selected;
	
	private int texture;
	private int hoverTexture;
	private int downTexture;
	private int backTexture;
	
	private int textureSelected;
	private int overTextureSelected;
	private int downTextureSelected;
	private int backTextureSelected;
	
	public SelectButton()
	{
		selected = false;
		
		texture = 0;
		hoverTexture = 0;
		downTexture = 0;
		backTexture = 0;
		
		textureSelected = 0;
		overTextureSelected = 0;
		downTextureSelected = 0;
		backTextureSelected = 0;
	}
	
	/**
	 * Array entries are read in the order default, hover, down, back; a shorter array leaves the
	 * rest at 0. For example {5, 6} sets default 5 and hover 6, while down and back stay 0.
	 */
	protected SelectButton(int[] textures, int[] texturesSelected)
	{
		this();
		
		if(textures.length > 0)
		{
			setTexture(textures[0]);
			if(textures.length > 1)
			{
				setHoverTexture(textures[1]);
				if(textures.length > 2)
				{
					setDownTexture(textures[2]);
					if(textures.length > 3)
					{
						setBackTexture(textures[3]);
					}
				}
			}
		}
		if(texturesSelected.length > 0)
		{
			textureSelected = texturesSelected[0];
			if(texturesSelected.length > 1)
			{
				overTextureSelected = texturesSelected[1];
				if(texturesSelected.length > 2)
				{
					downTextureSelected = texturesSelected[2];
					if(texturesSelected.length > 3)
					{
						backTextureSelected = texturesSelected[3];
					}
				}
			}
		}
		
		// selected is still false here, so this shows the unselected set; the selected textures
		// stored above appear only through setSelected(true).
		applyTextures();
	}
	
	/**
	 * Calls go through super so they skip this class's overriding setters, which would otherwise
	 * overwrite the unselected copies with selected values.
	 */
	private void applyTextures()
	{
		if(selected)
		{
			super.setTexture(textureSelected);
			super.setOverTexture(overTextureSelected);
			super.setDownTexture(downTextureSelected);
			super.setBackTexture(backTextureSelected);
		}
		else
		{
			super.setTexture(texture);
			super.setOverTexture(hoverTexture);
			super.setDownTexture(downTexture);
			super.setBackTexture(backTexture);
		}
	}
	
	//**********************************************//
	//	Methods for doodad selection
	//**********************************************//
	public boolean isSelected()
	{
		return selected;
	}
	public void setSelected(boolean selected)
	{
		this.selected = selected;
		// Always reapplies, even when the flag is unchanged, so calling it again shows textures
		// stored by the selected setters.
		applyTextures();
	}

	//**********************************************//
	//	Methods for doodad textures management
	//**********************************************//
	public void setTexture(int texture)
    {
    	super.setTexture(texture);
    	this.texture = texture;
    }
	public void setHoverTexture(int hoverTexture)
    {
    	super.setOverTexture(hoverTexture);
    	this.hoverTexture = hoverTexture;
    }
	public void setOverTexture(int overTexture)
    {
    	// PictureBox's name for the hover texture, so the copy is kept whichever name is called.
    	setHoverTexture(overTexture);
    }
	public void setDownTexture(int downTexture)
    {
    	super.setDownTexture(downTexture);
    	this.downTexture = downTexture;
    }
	public void setBackTexture(int backTexture)
    {
    	super.setBackTexture(backTexture);
    	this.backTexture = backTexture;
    }
	
	/**
	 * Only stored; it is drawn once setSelected(true) runs.
	 */
	public void setTextureSelected(int texture)
    {
    	this.textureSelected = texture;
    }
	public int getTextureSelected()
    {
    	return textureSelected;
    }
	
	public void setOverTextureSelected(int hoverTexture)
    {
    	this.overTextureSelected = hoverTexture;
    }
	public int getOverTextureSelected()
    {
    	return overTextureSelected;
    }
	
	public void setDownTextureSelected(int downTexture)
    {
    	this.downTextureSelected = downTexture;
    }
	public int getDownTextureSelected()
    {
    	return downTextureSelected;
    }
	
	public void setBackTextureSelected(int backTexture)
    {
    	this.backTextureSelected = backTexture;
    }
	public int getBackTextureSelected()
    {
    	return backTextureSelected;
    }
}
