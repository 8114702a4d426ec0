/*
 * Lets the user pull an image out of a vertical scrolling list and drag it onto the parent layout.
 * A press records the start point and the child image under it, and vertical moves scroll the list
 * as usual. Once the finger travels more than the threshold sideways, a new CustomImageView copy
 * of that image is added to the parent CustomRelativeLayout. Later moves go to the copy instead of
 * scrolling. A release hands the event to the current image and resets the drag state.
 */
package com.jo1.free.memes;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

	private boolean mDragStarted = false;
	private Point initial = new Point();
	private LinearLayout ll = null;
	private CustomRelativeLayout rl = null;
	private CustomImageView dragging;
	/**
	 * Horizontal distance from the press point, in the same pixel units as MotionEvent.getX(),
	 * that turns a touch into a drag.
	 */
	private final static int threshold = 75;

	public CustomScrollView(Context context) {
		super(context);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Until a drag starts, the scroll view takes every gesture from its children; once it
		// starts, returning false lets events through.
		return !mDragStarted;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean consumed = false;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (ll == null) {
				ll = (LinearLayout) this.getChildAt(0);
			}
			initial = new Point();
			initial.x = (int) ev.getX();
			initial.y = (int) ev.getY();
			View v;

			// Remember the child under the touch point as the drag candidate
			for (int i = 0; i < ll.getChildCount(); i++) {
				v = ll.getChildAt(i);
				// Child bounds are in content coordinates, so subtracting the scroll offset
				// compares them with the on-screen touch y; if bounds overlap, the last match
				// wins.
				if ((initial.y < v.getBottom() - this.getScrollY())
						&& (initial.y > v.getTop() - this.getScrollY())) {
					dragging = (CustomImageView) ll.getChildAt(i);
				}
			}

			super.onTouchEvent(ev);
			consumed = true;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mDragStarted) {

				// After the switch to the copy, every move drives the copy, not the list.
				dragging.onTouchEvent(ev);
			} else {
				// A horizontal swipe past the threshold pulls a copy of the image out into the parent layout
				if (dragging != null && Math.abs(ev.getX() - initial.x) > threshold) {
					mDragStarted = true;
					// The parent is expected to be a CustomRelativeLayout, which now owns the copy
					// as its dragged view.
					rl = (CustomRelativeLayout) getParent();
					CustomImageView copy = new CustomImageView(
							this.getContext(), true);
					copy
							.setLayoutParams(new LayoutParams(
									LayoutParams.WRAP_CONTENT,
									LayoutParams.WRAP_CONTENT));
					copy.setImageDrawable(dragging.getDrawable());
					rl.removeAllSelected();
					rl.addView(copy);
					rl.setDragging(copy);
					// From here on, moves and the final release reach the copy, not the list item.
					dragging = copy;
					rl.requestLayout();
					consumed = true;
					// Leaves early and skips the shared lines below; consumed is already true.
					break;
				} else {
					super.onTouchEvent(ev);
				}
			}
			consumed = true;
			break;
		case MotionEvent.ACTION_OUTSIDE:
			mDragStarted = true;
			consumed = true;
			break;
		case MotionEvent.ACTION_UP:
			if (dragging != null) {
				dragging.onTouchEvent(ev);
			}
			// Clearing both fields makes the next press start fresh; this case leaves consumed
			// false.
			mDragStarted = false;
			dragging = null;
			super.onTouchEvent(ev);
			break;
		default:
			break;
		}
		
		return consumed;
	}
}
