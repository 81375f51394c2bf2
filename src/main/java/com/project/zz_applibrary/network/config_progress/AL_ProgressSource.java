/*
 * Forwards reads from a response body's source, counting bytes as they pass and, after each read,
 * calling every listener with the running total, a length estimate and a throttled speed. read()
 * updates totalByteRead first. initTotalByte() then picks the denominator, and initSpeed() derives
 * bytes per second from the shared last-time and last-bytes marks.
 */
package com.project.zz_applibrary.network.config_progress;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import okio.Buffer;
import okio.ForwardingSource;

/**
 * 进度监听回调
 */
public class AL_ProgressSource extends ForwardingSource {

    private String url;
    private ResponseBody responseBody;
    private List<AL_ProgressListener> listener_list;
    private long totalByte = 0;
    private long totalByteRead = 0;
    private long lastTimeMillis = 0;
    private long lastByteRead = 0;
    private double lastSpeed = 0;

    public AL_ProgressSource(ResponseBody responseBody, String url, long totalByte, List<AL_ProgressListener> listener_list) {
        super(responseBody.source());
        this.responseBody = responseBody;
        this.url = url;
        this.totalByte = totalByte;
        this.listener_list = listener_list;
    }

    // 初始化当前速度
    private double initSpeed() {
        double speed = 0;
        // 下载
        long currentTimeMillis = System.currentTimeMillis();

        // 初始化
        if (lastTimeMillis == 0) {
            // The first read only stamps the start time and byte mark and reports speed 0, because
            // no interval exists yet.
            lastByteRead = totalByteRead;
            lastTimeMillis = currentTimeMillis;
            lastSpeed = speed;
            return speed;
        }

        // 间隔50ms才刷新下
        if (currentTimeMillis - lastTimeMillis >= 50) {
            long oldTime = lastTimeMillis;
            lastTimeMillis = currentTimeMillis;
            long timeQuantum = currentTimeMillis - oldTime;

            long oldByteRead = lastByteRead;
            lastByteRead = totalByteRead;
            long byteQuantum = totalByteRead - oldByteRead;
            // Example: 64000 bytes read over 200 ms gives 64000 / 0.2 = 320000 bytes per second;
            // reads that arrive within 50 ms of the last mark reuse lastSpeed instead.
            speed = byteQuantum / (timeQuantum / 1000.0d);
            lastSpeed = speed;
        } else {
            speed = lastSpeed;
        }
        return speed;
    }

    // 获取总长度
    private long initTotalByte() {
        // Starts at 1 so the reported total is never zero or negative; the header length wins over
        // the passed totalByte, so contentLength -1 with totalByte 5000 yields 5000.
        long totalByteCalc = 1;
        if (responseBody.contentLength() > 0) {
            totalByteCalc = responseBody.contentLength();
        } else if (totalByte > 0) {
            totalByteCalc = totalByte;
        }
        return totalByteCalc;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        // End of stream returns -1, which adds nothing to the count but is reported below as done
        // = true.
        totalByteRead += (bytesRead != -1L ? bytesRead : 0);

        long totalByteCalc = initTotalByte();
        double speed = initSpeed();
        if (listener_list != null) {
            for (AL_ProgressListener listener : listener_list) {
                listener.onProgress(url, totalByteRead, totalByteCalc, speed, bytesRead == -1L);
            }
        }
        return bytesRead;
    }
}
