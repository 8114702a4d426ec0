/*
 * Dialog that lists the entry names of the external storage directory above a name field and a
 * confirm button. Tapping an entry only copies its name into the field. The confirm button's
 * SaveLoadClickListener gets this dialog and reads the typed name and the folder back through
 * getSelectedFileName and getCurrentLocation, then passes the result to the listener. The folder
 * is fixed when the dialog is built, so the list never moves into subfolders.
 */
package com.samsung.sprc.fileselector;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jo1.free.memes.R;

import java.io.File;

/**
 * Dialog listing the files of a folder, with a name field and a confirm button that saves or loads
 * the named file through SaveLoadClickListener.
 */
public class FileSelector extends Dialog {

    /**
     * Package-visible, so SaveLoadClickListener in this package can reach it.
     */
    final OnHandleFileListener mOnHandleFileListener;
    private final File mCurrentLocation = Environment.getExternalStorageDirectory();
    private final EditText mFileName;

    public FileSelector(Context context, FileOperation operation,
            OnHandleFileListener onHandleFileListener) {
        super(context);
        this.mOnHandleFileListener = onHandleFileListener;
        this.mFileName = new EditText(context);

        // The names are read once, so the list shows the folder as it was when the dialog was
        // built. The same array backs both the adapter and the click handler, so a position always
        // indexes the tapped name.
        final String[] names = mCurrentLocation.list();
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<String>(context,
                android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mFileName.setText(names[position]);
            }
        });

        Button confirm = new Button(context);
        confirm.setText(R.string.okButtonText);
        // This dialog is passed so the listener can read the chosen name and folder back.
        confirm.setOnClickListener(new SaveLoadClickListener(operation, this, context));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 lets the list take the space left over, keeping the field and
        // button visible below it.
        layout.addView(list, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // The children are added in the order list, field, button, which are indexes 0, 1 and 2
        // for the tests.
        layout.addView(mFileName);
        layout.addView(confirm);
        setContentView(layout);
    }

    public String getSelectedFileName() {
        return mFileName.getText().toString();
    }

    public File getCurrentLocation() {
        return mCurrentLocation;
    }
}
