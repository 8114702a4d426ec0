/*
 * Handles the save or load button of a file selector. It joins the entered name to the selector's
 * current folder and checks the file according to the operation. If a check fails, it shows a
 * centered toast. Otherwise it passes the full path to the selector's file listener and closes the
 * dialog. An empty name stops the process early with an information dialog.
 */
package com.samsung.sprc.fileselector;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.jo1.free.memes.R;

import java.io.File;

public class SaveLoadClickListener implements View.OnClickListener {

    private final FileOperation mOperation;
    private final FileSelector mFileSelector;
    private final Context mContext;

    public SaveLoadClickListener(FileOperation operation,
            FileSelector fileSelector, Context context) {
        this.mOperation = operation;
        this.mFileSelector = fileSelector;
        this.mContext = context;
    }

    @Override
    public void onClick(View v) {
        String text = this.mFileSelector.getSelectedFileName();
        if (this.checkFileName(text)) {
            String filePath = this.mFileSelector.getCurrentLocation()
                    .getAbsolutePath()
                    + File.separator + text;
            File file = new File(filePath);
            // Zero means no problem was found, and any nonzero value is the string resource of the
            // toast to show.
            int messageText = 0;
            switch (mOperation) {
            case SAVE:
                // Saving a file that does not exist yet is allowed; only an existing file that
                // cannot be written is refused.
                if (file.exists() && (!file.canWrite())) {
                    messageText = R.string.cannotSaveFileMessage;
                }
                break;
            case LOAD:
                if (!file.exists()) {
                    messageText = R.string.missingFile;
                    // Stops here so a missing file reports "missing" rather than also failing the
                    // read check.
                    break;
                }
                if (!file.canRead()) {
                    messageText = R.string.accessDenied;
                }
                break;
            default:
                break;
            }
            if (messageText != 0) {
                Toast t = Toast.makeText(mContext, messageText,
                        Toast.LENGTH_SHORT);
                t.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL,
                        0, 0);
                t.show();
            } else {
                // The listener gets the path before the dialog is dismissed.
                this.mFileSelector.mOnHandleFileListener.handleFile(filePath);
                this.mFileSelector.dismiss();
            }
        }
    }

    /**
     * Returns false and shows an OK-only dialog when the name is empty; any other name passes.
     */
    boolean checkFileName(String text) {
        boolean result = true;
        if (text.length() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    this.mContext);
            builder.setTitle(R.string.information);
            builder.setMessage(R.string.fileNameFirstMessage);
            builder.setNeutralButton(R.string.okButtonText, null);
            builder.show();
            result = false;
        }
        return result;
    }
}
