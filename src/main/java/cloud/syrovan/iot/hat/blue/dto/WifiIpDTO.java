package cloud.syrovan.iot.hat.blue.dto;

import java.io.Serializable;

/**
 * Address of the device's Wi-Fi file server: the IP it has on the Wi-Fi network and the port.
 */
public class WifiIpDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String ip = "";
    private int port;

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPort(int port) {
        this.port = port;
    }

    @Override
    public String toString() {
        return "WifiIpDTO{" +
                "ip='" + ip + '\'' +
                ", port=" + port +
                '}';
    }
}
