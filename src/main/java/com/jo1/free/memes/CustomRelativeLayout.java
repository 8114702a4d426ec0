/*
 * Root layout of the photo screen that clears selection on its direct children and marks a dragged
 * copy selected.
 */
package com.jo1.free.memes;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Layout holding the photo list and the copies dragged out of it.
 */
public class CustomRelativeLayout extends RelativeLayout {

	public CustomRelativeLayout(Context context) {
		super(context);
	}

	public void removeAllSelected() {
		// Only direct children are reached, so the scroll view is deselected but the list photos
		// inside it are not.
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(false);
		}
	}

	public void setDragging(CustomImageView dragging) {
		dragging.setSelected(true);
	}
}
