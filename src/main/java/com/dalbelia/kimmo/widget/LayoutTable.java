package com.dalbelia.kimmo.widget;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import android.support.a.a.CompatUtils;

/** Table with helpers for mirroring and dimming its children and for tracking its bounds. */
public class LayoutTable extends Table
{
	public Vector2 offset;
	/**
	 * Tracks this table's size through setWidth, setHeight and pack; setBoundsSize overrides it
	 * until the next of those calls.
	 */
	private Rectangle bounds;
	private boolean dimmed = false;
	
	
	public LayoutTable()
	{
		super();
		offset = new Vector2();
		bounds = new Rectangle();
	}
	
	
	@Override
	public void setWidth(float width)
	{
		super.setWidth(width);
		bounds.setWidth(width);
	}
	
	
	@Override
	public void setHeight(float height)
	{
		super.setHeight(height);
		bounds.setHeight(height);
	}

	
	/** Mirrors the position of all children and flips them if possible. */
	public final void mirrorChildren()
	{
		Array<Actor> children = getChildren();
		
		Actor actor;
		for(int i = 0; i < children.size; i++)
		{
			actor = children.get(i);
			// x becomes W - (x + w); for example, W 200, x 20 and w 50 give 130. Applying it twice
			// restores x, so unmirror uses the same formula.
			actor.setX(this.getWidth() - (actor.getX() + actor.getWidth()));
			// The origin is mirrored too, so rotation and scaling pivot on the mirrored side.
			actor.setOriginX(actor.getWidth() - actor.getOriginX());
			
			// This is an exact class check, so subclasses of FlippableImage are moved but not
			// flipped.
			if(actor.getClass() == FlippableImage.class)
				((FlippableImage)actor).setFlipped();
			
			// Nested LayoutTables mirror their own children in their own coordinates.
			if(LayoutTable.class.isAssignableFrom(actor.getClass()))
				((LayoutTable)actor).mirrorChildren();
		}
	}
	
	
	/** Unmirrors the position of all children and unflips them if necessary. */
	public final void unmirrorChildren()
	{
		Array<Actor> children = getChildren();
		
		Actor actor;
		for(int i = 0; i < children.size; i++)
		{
			actor = children.get(i);
			actor.setX(this.getWidth() - (actor.getX() + actor.getWidth()));
			actor.setOriginX(actor.getWidth() - actor.getOriginX());
			
			// Exact class check, as in mirrorChildren.
			if(actor.getClass() == FlippableImage.class)
				((FlippableImage)actor).clearFlipped();
			
			if(LayoutTable.class.isAssignableFrom(actor.getClass()))
				((LayoutTable)actor).unmirrorChildren();
		}		
	}	

	
	/** Dims all the children in the passed-in table, descending into nested non-empty Tables. */
	public final void dimChildren(Table parent)
	{				
		for(Actor child : parent.getChildren())
		{					
			// LayoutTables and Tables handled specially
			if(Table.class.isAssignableFrom(child.getClass()) == false)
			{
				child.setColor(CompatUtils.darken(child.getColor()));
			}		
			
			else if(LayoutTable.class.isAssignableFrom(child.getClass()))
			{
				if(((LayoutTable)child).getChildren().size != 0)
					((LayoutTable)child).dim();
			}
			
			else if(Table.class.isAssignableFrom(child.getClass()))
			{
				if(((Table)child).getChildren().size != 0)
					dimChildren((Table)child);
			}
		}
	}
	
	
	/** Brightens all the children in the passed-in table, descending into nested non-empty Tables. */
	public final void undimChildren(Table parent)
	{
		for(Actor child : parent.getChildren())
		{				
			// LayoutTables and Tables handled specially
			 if(Table.class.isAssignableFrom(child.getClass()) == false)
			{
				child.setColor(CompatUtils.brighten(child.getColor()));
			}
			
			else if(LayoutTable.class.isAssignableFrom(child.getClass()))
			{
				if(((LayoutTable)child).getChildren().size != 0)
					((LayoutTable)child).undim();
			}
			
			else if(Table.class.isAssignableFrom(child.getClass()))
			{
				if(((Table)child).getChildren().size != 0)
					undimChildren((Table)child);
			}
		}	
	}
	
	
	public void dim()
	{
		dimmed = true;
		dimChildren(this);
	}
	
	
	public void undim()
	{
		dimmed = false;
		undimChildren(this);
	}
	
	
	public final boolean isDimmed()
	{
		return dimmed;
	}
	
	
	/**
	 * null gives false; contains with identity false compares with equals.
	 */
	public final boolean hasChild(Actor child)
	{
		if(child != null)
			return this.getChildren().contains(child, false);
		
		else return false;
	}
	
	
	/**
	 * Overwritten by the next setWidth, setHeight or pack.
	 */
	public final void setBoundsSize(float width, float height)
	{
		bounds.width = width;
		bounds.height = height;
	}
	
	
	/**
	 * The same rectangle is returned on every call, with x and y refreshed each time.
	 */
	public Rectangle getBounds()
	{
		bounds.x = CompatUtils.getStagePosition(this).x;
		bounds.y = CompatUtils.getStagePosition(this).y;
		return bounds;
	}
	
	
	@Override
	public void pack()
	{
		super.pack();
		// Keeps bounds equal to the packed size, replacing any setBoundsSize values.
		bounds.setWidth(getWidth());
		bounds.setHeight(getHeight());
	}	
	
	
	@Override
	public void setScale(float scale)
	{
		super.setScale(scale);
		
		// Direct children get the same scale; deeper actors change only when a child is itself a
		// LayoutTable.
		for(Actor child : getChildren())
			child.setScale(scale);
	}
	
	
	/** Adds the actor centrally - requires that actor has had its dimensions set. */
	public final void addCentered(Actor actor)
	{
		// Uses this table's current size, so size the table before calling.
		actor.setPosition(getWidth()/2f - actor.getWidth()/2f, getHeight()/2f - actor.getHeight()/2f);
		addActor(actor);
	}
}
