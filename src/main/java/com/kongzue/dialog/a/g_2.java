/*
 * Declares a single no-argument callback, onClick, with no return value.
 */
package com.kongzue.dialog.a;

public interface g_2 {
    void onClick();
}
