/*
 * Tests the selector's confirm listener through the dialog's own views. An empty name raises an
 * information alert and leaves the dialog open. In load mode, a name with no file behind it shows
 * a toast and hands nothing on. In save mode, a new name is handed on as an absolute path in the
 * storage folder, and the dialog closes. The part and confirm helpers are public so AppTest can
 * drive the same dialog.
 */
package com.samsung.sprc.fileselector;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jo1.free.memes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SaveLoadClickListenerTest {

    /** The selector's list (0), name field (1) or confirm button (2). */
    public static View part(Dialog selector, int index) {
        ViewGroup content = selector.findViewById(android.R.id.content);
        // The content view holds the dialog's vertical layout, whose children are picked by index.
        return ((ViewGroup) content.getChildAt(0)).getChildAt(index);
    }

    public static void confirm(FileSelector selector, String name) {
        ((EditText) part(selector, 1)).setText(name);
        part(selector, 2).performClick();
    }

    @Test
    public void refusesEmptyAndMissingNamesAndHandsOnANewNameToSave() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> handled = new ArrayList<String>();
        // The listener records every path, so the test can check that refused names hand nothing
        // on.
        OnHandleFileListener listener = new OnHandleFileListener() {
            @Override
            public void handleFile(String filePath) {
                handled.add(filePath);
            }
        };
        FileSelector load = new FileSelector(activity, FileOperation.LOAD, listener);
        load.show();

        confirm(load, "");
        ShadowAlertDialog info = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(activity.getString(R.string.information), info.getTitle());
        assertEquals(activity.getString(R.string.fileNameFirstMessage), info.getMessage());
        assertTrue(load.isShowing());

        confirm(load, "missing.png");
        assertEquals(activity.getString(R.string.missingFile), ShadowToast.getTextOfLatestToast());
        assertTrue(load.isShowing());
        assertTrue(handled.isEmpty());

        FileSelector save = new FileSelector(activity, FileOperation.SAVE, listener);
        save.show();
        confirm(save, "new.png");
        // The expected path is the storage folder joined with the typed name, in absolute form.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "new.png").getAbsolutePath(),
                handled.get(0));
        assertFalse(save.isShowing());
    }
}
