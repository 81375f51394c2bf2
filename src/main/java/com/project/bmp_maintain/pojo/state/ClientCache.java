/*
 * Holds a client list and a client lookup map that nothing here keeps in step; each getter
 * recreates its collection when it is null, so callers never receive null.
 */
package com.project.bmp_maintain.pojo.state;

import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientCache {
    private List<AL_ClientPojo> clients = new ArrayList<>();
    private Map<String, AL_ClientPojo> clientMap = new HashMap<>();

    public Map<String, AL_ClientPojo> getChooseMap() {
        if (clientMap == null) {
            clientMap = new HashMap<>();
        }
        return clientMap;
    }

    public List<AL_ClientPojo> getDataList() {
        if (clients == null) {
            clients = new ArrayList<>();
        }
        return clients;
    }
}
