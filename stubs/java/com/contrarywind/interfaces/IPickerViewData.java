// Stand-in for WheelView (com.contrarywind.interfaces): an item that names its own text on the wheel.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
