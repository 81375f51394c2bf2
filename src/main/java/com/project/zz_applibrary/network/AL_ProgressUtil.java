/*
 * Registers and unregisters progress listeners per URL in the static LISTENER_MAP held by
 * AL_ProgressInterceptor, so several listeners can share one URL and each listener appears at most
 * once in that URL's list.
 */
package com.project.zz_applibrary.network;

import com.project.zz_applibrary.network.config_interceptor.AL_ProgressInterceptor;
import com.project.zz_applibrary.network.config_progress.AL_ProgressListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AL_ProgressUtil {
    public AL_ProgressUtil() {
    }

    public static void addListener(String url, AL_ProgressListener listener) {
        Map<String, List<AL_ProgressListener>> map = AL_ProgressInterceptor.LISTENER_MAP;
        // A listener already in the URL's list is not added again, which keeps each entry unique.
        if (map.containsKey(url) && map.get(url).contains(listener)) {
            return;
        }

        if (map.containsKey(url) && !map.get(url).contains(listener)) {
            map.get(url).add(listener);
        } else {
            List<AL_ProgressListener> list = new ArrayList<>();
            list.add(listener);
            map.put(url, list);
        }
    }


    public static void removeListener(String url, AL_ProgressListener listener) {
        Map<String, List<AL_ProgressListener>> map = AL_ProgressInterceptor.LISTENER_MAP;
        if (map.containsKey(url)) {
            if (map.get(url) == null) {
                map.remove(url);
            } else {
                map.get(url).remove(listener);
                // Drops the key once its last listener is gone, so no empty list stays in the map.
                if (map.get(url).size() <= 0) {
                    map.remove(url);
                }
            }

        }
    }
}
