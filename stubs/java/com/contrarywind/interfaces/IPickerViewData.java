// Stand-in for the IPickerViewData interface of Android-PickerView's wheel (contrarywind): an
// item that gives its own text to a picker.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
