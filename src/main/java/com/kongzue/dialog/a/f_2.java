package com.kongzue.dialog.a;

/**
 * This has a single abstract method, so a lambda can implement it.
 */
public interface f_2 {
    void a(String inputText, int whichBtn);
}
