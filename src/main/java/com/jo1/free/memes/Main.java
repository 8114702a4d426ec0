/*
 * Splash screen that titles itself in the bundled Impact font, waits about a second, then swaps
 * itself for AddPickaSourcePhoto. A background thread does the waiting and then sends an empty
 * message. The handler runs on the main thread, where it finishes this activity and starts the
 * next one.
 */
package com.jo1.free.memes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

public class Main extends Activity {
	private int _wait;
	private Uri imageUri;

    static final String PREFS_FILE = "image_edit";

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.main_screen);
		// Splash delay in milliseconds, read by the sleeping thread.
		_wait = 1000;

		imageUri = null;
		TextView textview = findViewById(R.id.title_text);
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"fonts/impact.ttf");
		textview.setTypeface(tf);

		// Show the splash screen for a second, then start the app
		try {
			new Thread() {
				@Override
				public void run() {
					try {
						sleep(_wait);
					} catch (Exception e) {
					} finally {
						try {
							// The message is sent even if the sleep is interrupted, because it is
							// in finally.
							handlerProgram.sendEmptyMessage(0);
						} catch (Exception er) {
							er.printStackTrace();
						}
					}
				}
			}.start();
		} catch (Exception er) {
		}
	}

	/**
	 * Created while the activity is built on the main thread, so handleMessage runs there and may
	 * touch the UI.
	 */
	protected Handler handlerProgram = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				// Back during the wait has already finished the splash: start nothing then.
				if (!isFinishing()) {
					startApp();
				}
			} catch (Exception er) {
				er.printStackTrace();
			}
		}
	};



	protected void startApp() {
		// Finishing first keeps the splash off the back stack, so Back from the next screen does
		// not return here.
		this.finish();

		Intent viewActivity = new Intent(Main.this,
				AddPickaSourcePhoto.class);
		startActivity(viewActivity);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
