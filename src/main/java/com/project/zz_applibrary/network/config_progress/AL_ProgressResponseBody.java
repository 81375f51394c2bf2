/*
 * Wraps an OkHttp response body so that reading it reports progress. The constructor looks up the
 * listener list registered for the URL in AL_ProgressInterceptor.LISTENER_MAP once. source()
 * lazily builds an AL_ProgressSource around the wrapped body, buffers it and caches it, so every
 * later call shares one stream and one running byte count.
 */
package com.project.zz_applibrary.network.config_progress;

import com.project.zz_applibrary.network.config_interceptor.AL_ProgressInterceptor;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public class AL_ProgressResponseBody extends ResponseBody {

    private String url;
    private ResponseBody responseBody;
    private BufferedSource bufferedSource;
    private List<AL_ProgressListener> listener_list;
    private long totalByte = 0;

    public AL_ProgressResponseBody(String url, long totalByte, ResponseBody responseBody) {
        super();
        this.responseBody = responseBody;
        this.url = url;
        this.totalByte = totalByte;

        Map<String, List<AL_ProgressListener>> LISTENER_MAP = AL_ProgressInterceptor.LISTENER_MAP;
        // When the URL has no entry, listener_list stays null and the source reads without
        // notifying anyone; listeners added to the map after construction are not seen unless they
        // join the same list object.
        if (LISTENER_MAP.containsKey(url)) {
            listener_list = LISTENER_MAP.get(url);
        }
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built only on first use, because a second AL_ProgressSource would start its byte count
        // and speed marks from zero again.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new AL_ProgressSource(responseBody, url, totalByte, listener_list));
        }
        return bufferedSource;
    }
}
