/*
 * Builds the photo-list screen in code: a scroll view holding a vertical list fills a root layout,
 * and a pick button is pinned to its bottom. The button opens a FileSelector in load mode with
 * this activity as its listener. Each confirmed path comes back through handleFile, which decodes
 * it and appends a photo to the list. The list field is set in onCreate, so handleFile relies on
 * onCreate having run first.
 */
package com.jo1.free.memes;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.samsung.sprc.fileselector.FileOperation;
import com.samsung.sprc.fileselector.FileSelector;
import com.samsung.sprc.fileselector.OnHandleFileListener;

/**
 * The list of source photos. Photos are loaded with the file selector and can be dragged out of
 * the list onto the layout.
 */
public class AddPickaSourcePhoto extends Activity implements OnHandleFileListener {

	private LinearLayout photos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CustomRelativeLayout layout = new CustomRelativeLayout(this);
		// The scroll view fills the layout from its corner, so its touch points are the layout's.
		CustomScrollView scroll = new CustomScrollView(this);
		photos = new LinearLayout(this);
		photos.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(photos);
		// The scroll view is added before the button, so it is the layout's child 0 and the button
		// child 1; the tests find both by these indexes.
		layout.addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		Button pick = new Button(this);
		pick.setText(R.string.pickPhoto);
		pick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new FileSelector(AddPickaSourcePhoto.this, FileOperation.LOAD,
						AddPickaSourcePhoto.this).show();
			}
		});
		LayoutParams bottom = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Without this rule the button would sit at the top-left corner over the list.
		bottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layout.addView(pick, bottom);
		setContentView(layout);
	}

	@Override
	public void handleFile(String filePath) {
		// Passing false makes the list photo hand every touch to ImageView's own handling, so it
		// never moves itself.
		CustomImageView photo = new CustomImageView(this, false);
		photo.setImageBitmap(BitmapFactory.decodeFile(filePath));
		photos.addView(photo);
	}
}
