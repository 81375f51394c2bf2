package cloud.syrovan.iot.hat.blue.dto;

import java.io.Serializable;

/**
 * One command to the device: the code (see ExecConstants), its text parameters and, for a file
 * push, the file's bytes. Sent as a serialized object over the Bluetooth or Wi-Fi socket.
 */
public class ExecDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private int cmd;//指令
    private String data;//参数
    private byte[] file;//文件内容

    public ExecDTO(int cmd) {
        this.cmd = cmd;
    }

    public int getCmd() {
        return cmd;
    }

    public String getData() {
        return data;
    }

    public byte[] getFile() {
        return file;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setFile(byte[] file) {
        this.file = file;
    }

    /**
     * Leaves out the file bytes so that a logged command does not dump them.
     */
    @Override
    public String toString() {
        return "ExecDTO{" +
                "cmd=" + cmd +
                ", data='" + data + '\'' +
                ", file=" + (file == null ? 0 : file.length) +
                '}';
    }
}
