/*
 * Opens and closes a Bluetooth RFCOMM link to a printer picked by MAC address and hands out its
 * streams. The constructor looks up the remote device. connect only reports whether the adapter is
 * enabled; isReady is the call that opens the socket and fills inputStream and outputStream.
 * device and socket are static, so all instances share the last device looked up and the last
 * socket opened, while each instance keeps its own streams. disconnect closes and clears them.
 */
package printer.task;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class BluetoothTransport extends PrinterConnection {
    /**
     * Overwritten by every constructor call.
     */
    public static BluetoothDevice device;
    public static BluetoothSocket socket;
    public InputStream inputStream;// 输入字节流
    public OutputStream outputStream;// 输出字节流
    public BluetoothTransport(String Mac) {
        PrintLog.logDebug("BluetoothDeviceAttribut","createSocket","开始连接mac："+"   传入的mac："+Mac);
        // getRemoteDevice throws IllegalArgumentException for a malformed MAC.
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(Mac);
    }

    public static UUID sppUuid() {
        // Serial Port Profile UUID, used to find the printer's RFCOMM service.
        return UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"); // SPP
    }

    @Override
    public boolean connect(Context context) {
          // Does not touch the device; the link is opened only in isReady.
          return BluetoothAdapter.getDefaultAdapter().isEnabled();
    }

    @Override
    public  boolean isReady() {
        boolean isSuccess = false;
        BluetoothSocket created = null;
       long start = System.currentTimeMillis();
        try { // 创建socket，开启socket连接
            PrintLog.logDebug("BluetoothDeviceAttribut","createSocket","开始连接mac："+device.getName()+"   mac："+device.getAddress()+"   线程Id："+Thread.currentThread().getId());
            PrintLog.logDebug("BluetoothDeviceAttribut","createSocket","开始连接时间戳："+start);
            // created keeps a local handle so the catch can close the half-open socket. The 200 ms
            // sleep comes before the blocking connect.
            created = socket = device.createRfcommSocketToServiceRecord(sppUuid());
            Thread.sleep(200);
            String time="";
           long isx= System.currentTimeMillis()-start;
           time=""+isx;
            // connect blocks until the link is up or throws; any exception is swallowed and shows
            // only as a false result.
            socket.connect();
            if (socket.isConnected()) {
                PrintLog.logDebug("BluetoothDeviceAttribut","createSocket","连接成功耗时"+(System.currentTimeMillis()-start));
                outputStream = socket.getOutputStream();
                inputStream = socket.getInputStream();
            } else {
                socket.close();
                return false;
            }
        } catch (Exception e) {
            if (created != null) {
                try {
                    created.close();
                } catch (IOException ignored) {
                }
            }
              }
        // Success is judged by both streams being set, not by the socket state.
        if (outputStream!=null&&inputStream!=null){
            isSuccess=true;
        }
        PrintLog.logDebug("BluetoothDeviceAttribut","createSocket","连接成功总耗时："+(System.currentTimeMillis()-start)+"   结果isSuccess："+isSuccess);
        return isSuccess;
    }

    /**
     * Closes output, input, then socket. Each close is attempted even if an earlier one throws, and
     * finally always clears all three references.
     */
    @Override
    public void disconnect() {
        PrintLog.logDebug("BluetoothDeviceAttribut","closeSocket","断开连接");
        try {
            try {
                if (outputStream != null){
                    outputStream.close();
                }
            } finally {
                try {
                    if (inputStream != null){
                        inputStream.close();
                    }
                } finally {
                    if (socket != null){
                        socket.close();
                    }
                }
            }
        } catch (IOException e) {
        e.printStackTrace();
        }finally {
            outputStream = null;
            inputStream = null;
            socket = null;
        }
    }

    @Override
    public InputStream getInputStream() {
        return inputStream;
    }

    @Override
    public OutputStream getOutputStream() {
        return outputStream;
    }

    @Override
    public boolean isOpen() {
        // Open only when the shared socket reports connected and this instance holds both streams.
        return socket != null
                && socket.isConnected()
                && outputStream != null
                && inputStream != null;
    }
}
