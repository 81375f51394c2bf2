/*
 * Keeps one Bluetooth RFCOMM socket to a target device and exchanges Java-serialized objects over
 * it. connect() opens the socket through reInitSocketConnect and then confirms it with a
 * heartbeat, which races a subclass-supplied check against a timeout request and reconnects
 * between failed attempts. Reads and writes create object streams on the current socket lazily. On
 * a first failure they reconnect and retry once. The socket and both streams are shared fields
 * that are torn down together by release(), which isSocketValid also triggers whenever the socket
 * is missing or disconnected. Subclasses supply the heartbeat Observable, the service UUID and a
 * hook run after each heartbeat.
 */
package com.project.zz_baselibrary.blue.client;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.project.zz_baselibrary.blue.exception.LBBlueInterruptException;
import com.project.zz_baselibrary.blue.util.LbBlueUtil;
import com.project.zz_baselibrary.common.util.LbDelayUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import lib.log.core.AppRoot;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;

@SuppressLint("MissingPermission")
public abstract class LbBlueClientBase implements Serializable
{
    /**
     * Single-slot fair queue that hands the heartbeat outcome from the Rx callback to the thread
     * blocked in heartCheck.
     */
    private ArrayBlockingQueue<Boolean> heartResultQueue = new ArrayBlockingQueue<>(1, true);
    /**
     * Set only when the heartbeat fails with LBBlueInterruptException, so heartCheck can rethrow
     * that exception instead of a generic one.
     */
    private Exception heartException = null;
    protected BluetoothSocket socket;
    protected BluetoothDevice targetDevice;
    /**
     * Both streams are bound to the socket they were built on and are nulled by release(), so a
     * reconnect gets fresh streams.
     */
    private ObjectInputStream inputStream;
    private ObjectOutputStream outputStream;

    public LbBlueClientBase(BluetoothDevice device)
    {
        targetDevice = device;
    }

    /**
     * Returns null when the socket is invalid, and that check has already released everything. The
     * ObjectInputStream constructor reads the peer's stream header, so the first call blocks until
     * the peer has opened its output stream.
     */
    private ObjectInputStream getInputStream() throws Exception
    {
        if(!isSocketValid())
            return null;

        if (inputStream != null)
            return inputStream;

        inputStream = new ObjectInputStream(socket.getInputStream())
        {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
            {
                // Rejects the class before it is loaded, so only names accepted by isAllowedClass
                // can be deserialized.
                if (!isAllowedClass(desc.getName()))
                    throw new InvalidClassException(desc.getName(), "类型不允许");

                return super.resolveClass(desc);
            }
        };
        return inputStream;
    }

    /**
     * Array prefixes are stripped first. For example, "[I" becomes "I", a single character, which
     * is accepted as a primitive element type. "[Ljava.lang.String;" becomes "java.lang.String"
     * and passes the prefix test.
     */
    private static boolean isAllowedClass(String name)
    {
        String n = name;
        while (n.startsWith("["))
            n = n.substring(1);
        if (n.length() == 1)
            return true;
        if (n.startsWith("L") && n.endsWith(";"))
            n = n.substring(1, n.length() - 1);
        return n.startsWith("java.lang.") || n.startsWith("java.util.") || n.startsWith("com.project.") || n.startsWith("cloud.syrovan.iot.");
    }

    /**
     * Constructing an ObjectOutputStream writes the stream header immediately, which the peer's
     * ObjectInputStream needs before it can read anything.
     */
    private ObjectOutputStream getOutputStream() throws Exception
    {
        if(!isSocketValid())
            return null;

        if (outputStream != null)
            return outputStream;

        outputStream = new ObjectOutputStream(socket.getOutputStream());
        return outputStream;
    }

    /**
     * A type mismatch returns null, but the object is still consumed from the stream. Any failure
     * on the first attempt, including a null stream, reconnects and retries once. The second
     * failure is replaced by a generic exception after logging. If reInitSocketConnect itself
     * throws, that exception leaves without a retry.
     */
    private <T> T readObj(Class<T> valueType, boolean isReTry) throws Exception
    {
        try
        {
            if (getInputStream() == null)
                throw new Exception("输入流为空");

            Object rsObj = getInputStream().readObject();
            AppRoot.logInfo("Blue：LbBlueClientBase：读取信息：" + rsObj);
            if (!valueType.isInstance(rsObj))
                return null;

            return (T)rsObj;
        }
        catch (Exception e)
        {
            if (isReTry)
            {
                AppRoot.logError("Blue：LbBlueClientBase：读取信息(重试)异常,抛出异常...", e);
                throw new Exception("读取信息异常");
            }
            //首次读取信息异常，清除连接后重试
            AppRoot.logError("Blue：LbBlueClientBase：读取信息(首次)异常,清除连接后准备重试...", e);
            //首次读取信息异常，则重新建立连接
            reInitSocketConnect();
            //读取信息失败重试，如果重试仍然失败，则抛出异常
            return readObj(valueType, true);
        }
    }

    /**
     * A null or blank new device is ignored. The connection is released only when the address
     * differs, and no reconnect happens here; the next connect, read or write opens it.
     */
    public void changeTargetDevice(BluetoothDevice newDevice)
    {
        if ((newDevice == null) || (LbStrUtil.isBlank(newDevice.getAddress())))
            return;

        if ((targetDevice == null) || (LbStrUtil.isBlank(targetDevice.getAddress())))
        {
            targetDevice = newDevice;
            return;
        }

        if (!targetDevice.getAddress().equals(newDevice.getAddress()))
            release();

        //无论地址是否一样，都重新赋值
        targetDevice = newDevice;
    }

    /**
     * After this, any reconnect fails until changeTargetDevice supplies a device.
     */
    public void clear()
    {
        release();
        targetDevice = null;
    }

    /**
     * Reconnects only when the socket is invalid. Any further reconnects happen inside the
     * heartbeat retries.
     */
    public void connect() throws Exception
    {
        if(!isSocketValid())
            reInitSocketConnect();

        boolean heartCheck = heart();
        if(!heartCheck)
            throw new Exception("心跳验证失败");
    }

    /**
     * Returns an empty string instead of null when no device is set.
     */
    public String getMacAddress()
    {
        if (targetDevice == null)
            return "";

        return LbStrUtil.toValidStr(targetDevice.getAddress());
    }

    public String getMacName()
    {
        if (targetDevice == null)
            return "";

        return LbStrUtil.toValidStr(targetDevice.getName());
    }

    protected abstract Observable<Boolean> getHeartCheckRequest();

    /**
     * The hook runs after the check whatever the result, but not if heartCheck throws.
     */
    protected boolean heart() throws Exception
    {
        boolean rs = heartCheck(0);
        clearVideoDeleteCache();
        return rs;
    }

    /**
     * With the limit at 2 there are at most three attempts. A failure at 0 retries at 1 after
     * reconnecting, then at 2, and the next call with 3 returns false. An interrupt exception
     * stops the retries by being rethrown.
     */
    protected boolean heartCheck(int errorCount) throws Exception
    {
        final int TOTAL_ERROR_COUNT = 2;

        if (errorCount > TOTAL_ERROR_COUNT)
        {
            AppRoot.logWarn("Blue：LbBlueClientBase：心跳验证失败,已达到最大失败次数：" + (TOTAL_ERROR_COUNT + 1) + "次(重试" + TOTAL_ERROR_COUNT + "次)...");
            return false;
        }

        try
        {
            //重试时重新建立连接
            if (errorCount > 0)
                reInitSocketConnect();

            // A failed reconnect or an invalid socket lands in the catch below and counts as one
            // failed attempt.
            if (!isSocketValid())
                throw new Exception("蓝牙Socket连接无效");

            // The queue is cleared before subscribing so a value left from an earlier attempt is
            // not taken. take() below has no timeout of its own and relies on the timeout request
            // making firstOrError signal.
            heartResultQueue.clear();

            heartException = null;
            //测试心跳，超时时间1s
            Observable.merge(getHeartCheckRequest(), LbDelayUtil.getTimeOutRequest(1))
                .firstOrError().subscribe(heartResult -> heartResultQueue.add(heartResult), e ->
                {
                    //线程中断异常，保留异常信息进行返回
                    if (e instanceof LBBlueInterruptException)
                        heartException = (LBBlueInterruptException) e;

                    heartResultQueue.add(false);
                });

            //等待心跳验证结果
            boolean heartResult = heartResultQueue.take();

            // Thrown inside the try, so the catch below either rethrows an interrupt exception or
            // retries.
            if (!heartResult)
                throw (heartException != null) ? heartException : new Exception("心跳验证失败");

            AppRoot.logInfo("Blue：LbBlueClientBase：心跳验证成功...");
            return true;
        }
        catch (Exception e)
        {
            // The pre-increment makes the log show the number of the attempt that is about to run.
            AppRoot.logError(String.format("Blue：LbBlueClientBase：心跳验证异常,准备重试(第%s次)...", ++errorCount), e);
            //若出现中断异常，则直接抛出异常
            if (e instanceof LBBlueInterruptException)
                throw e;

            //递归重试
            return heartCheck(errorCount);
        }
    }

    /**
     * Runs a full heartbeat, which can reconnect and block through up to three attempts. Any
     * exception is reported as false.
     */
    public boolean isConnected()
    {
        try
        {
            if (isSocketValid() && heart())
                return true;

            return false;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    /**
     * Even a null socket triggers release(), which also drops both streams.
     */
    protected boolean isSocketValid()
    {
        boolean isValid = ((socket != null) && (socket.isConnected()));

        if(!isValid)
            release();

        return isValid;
    }

    protected abstract void clearVideoDeleteCache();

    protected abstract UUID getRfCommUuid();

    /**
     * The checks run before anything is released, so a failed precondition leaves the existing
     * connection untouched. The socket field is assigned before connect(); if connect() fails, the
     * field holds an unconnected socket that the next isSocketValid call releases.
     */
    protected void reInitSocketConnect() throws Exception
    {
        if (!LbBlueUtil.isBlueSupport())
            throw new Exception("蓝牙不支持");

        if (!LbBlueUtil.isBlueEnabled())
            throw new Exception("蓝牙未开启");

        if (LbBlueUtil.isDiscovering())
            throw new Exception("正在搜索中,稍后再试");

        if (targetDevice == null)
            throw new Exception("对应蓝牙设备为空");

        if (LbStrUtil.isBlank(targetDevice.getAddress()))
            throw new Exception("对应蓝牙设备Mac地址为空");

        //释放已有连接
        release();
        BluetoothSocket bluetoothSocket;

        try
        {
            bluetoothSocket = LbBlueUtil.getBluetoothClientSocket(targetDevice, getRfCommUuid());
            socket = bluetoothSocket;
        }
        catch (Exception e)
        {
            AppRoot.logError("Blue：LbBlueClientBase：reInitSocketConnect：socket初始化异常...", e);
            throw new Exception("对应socket初始化异常");
        }

        if (bluetoothSocket == null)
            throw new Exception("对应Socket对象为空");

        try
        {
            bluetoothSocket.connect();
        }
        catch (Exception e)
        {
            AppRoot.logError("Blue：LbBlueClientBase：reInitSocketConnect：socket连接异常...", e);
            throw new Exception("与摄像头设备连接异常");
        }
    }

    public <T> T readObject(Class<T> tClass) throws Exception
    {
        return readObj(tClass, false);
    }

    /**
     * Each resource is closed in its own try so that one failure does not skip the rest. The
     * finally blocks null the fields so the next access rebuilds them.
     */
    public void release()
    {
        AppRoot.logInfo("Blue：LbBlueClientBase：资源释放...");
        try
        {
            if (inputStream != null)
                inputStream.close();
        }
        catch (Exception e)
        {
            AppRoot.logError("Blue：LbBlueClientBase：输入流释放异常...", e);
        }
        finally
        {
            inputStream = null;
        }

        try
        {
            if (outputStream != null)
                outputStream.close();
        }
        catch (Exception e)
        {
            AppRoot.logError("Blue：LbBlueClientBase：输出流释放异常...", e);
        }
        finally
        {
            outputStream = null;
        }

        try
        {
            if (socket != null)
                socket.close();
        }
        catch (Exception e)
        {
            AppRoot.logError("Blue：LbBlueClientBase：Socket释放异常...", e);
        }
        finally
        {
            socket = null;
        }
    }

    /**
     * After a flush, reset() clears the stream's table of objects already sent, so writing the
     * same object again sends its current state rather than a back-reference. A caller passing
     * true gets no retry.
     */
    public void writeObj(Object obj, boolean isRetry) throws Exception
    {
        if (obj == null)
            throw new Exception("待推送的内容为空");

        try
        {
            if (getOutputStream() == null)
                throw new Exception("输出流为空");

            getOutputStream().writeObject(obj);
            getOutputStream().flush();
            getOutputStream().reset();
        }
        catch (Exception e)
        {
            if (isRetry)
            {
                AppRoot.logError("Blue：LbBlueClientBase：推送信息(重试)异常,抛出异常...", e);
                throw new Exception("推送信息异常");
            }

            //首次发送信息异常，清除连接后重试
            AppRoot.logError("Blue：LbBlueClientBase：推送信息(首次)异常,清除连接后准备重试...", e);
            //首次发送信息异常，则重新建立连接
            reInitSocketConnect();
            //推送信息失败重试，如果重试仍然失败，则抛出异常
            writeObj(obj, true);
            return;
        }
    }

    /**
     * Public entry point that always allows one reconnect-and-retry.
     */
    public void writeObject(Object obj) throws Exception
    {
        if (obj == null)
            throw new Exception("待推送的内容为空");

        writeObj(obj, false);
    }
}
