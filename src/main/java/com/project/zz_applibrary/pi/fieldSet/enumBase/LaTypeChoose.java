/*
 * Dictionary choice styles, each holding a fixed number 1–4 returned by getValue.
 */
package com.project.zz_applibrary.pi.fieldSet.enumBase;

public enum LaTypeChoose {
    LAYOUT(1),
    LIST(2),
    CHECK(3),
    BTN(4);
    private int value;

    LaTypeChoose(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
