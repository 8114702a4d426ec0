/*
 * Image view whose yellow background, seen through its padding, marks selection. When built as
 * draggable, it takes every event but DOWN as the new position of its centre.
 */
package com.jo1.free.memes;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Photo of the list (not draggable) or a copy pulled out of it, which follows the MOVE and UP
 * events that the scroll view hands it and shows a frame while selected.
 */
public class CustomImageView extends ImageView {

	private final boolean draggable;

	public CustomImageView(Context context, boolean draggable) {
		super(context);
		this.draggable = draggable;
		// The 6-pixel padding on each side is where the selection colour shows as a frame.
		setPadding(6, 6, 6, 6);
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		setBackgroundColor(selected ? Color.YELLOW : Color.TRANSPARENT);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// DOWN always falls through, so a draggable copy moves on MOVE, UP and any other action.
		if (draggable && ev.getAction() != MotionEvent.ACTION_DOWN) {
			// Centres the copy on the finger, in the parent layout's coordinates.
			setX(ev.getX() - getWidth() / 2f);
			// Example: a finger at (200, 300) on a copy 100 wide and 100 high gives x 150 and y
			// 250.
			setY(ev.getY() - getHeight() / 2f);
			return true;
		}
		return super.onTouchEvent(ev);
	}
}
