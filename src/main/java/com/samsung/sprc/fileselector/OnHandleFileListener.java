/*
 * Keeps the dialog apart from what is done with the chosen file.
 */
package com.samsung.sprc.fileselector;

/**
 * Receives the full path of the file confirmed in a FileSelector.
 */
public interface OnHandleFileListener {
    void handleFile(String filePath);
}
