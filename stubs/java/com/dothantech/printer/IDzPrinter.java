// Stand-in for the Detong printer SDK's printer types (no registry serves that SDK): the address,
// state and information of a Detong label printer (model 99). No Detong device exists in this
// build, see printer.engine.JobPrinter.
package com.dothantech.printer;

public interface IDzPrinter {

    enum AddressType {
        SPP, BLE
    }

    enum PrinterState {
        Disconnected, Connecting, Connected, Printing, Working
    }

    class PrinterAddress {
        public final String macAddress;
        public final AddressType addressType;

        public PrinterAddress(String macAddress, AddressType addressType) {
            this.macAddress = macAddress;
            this.addressType = addressType;
        }
    }

    class PrinterInfo {
        public String deviceName;
        public String deviceAddress;
        /** 打印宽度（毫米） */
        public int printWidth;
    }
}
