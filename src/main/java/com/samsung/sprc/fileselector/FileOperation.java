/*
 * Tells the selector's confirm button whether to save or load.
 */
package com.samsung.sprc.fileselector;

public enum FileOperation {
    SAVE, LOAD
}
