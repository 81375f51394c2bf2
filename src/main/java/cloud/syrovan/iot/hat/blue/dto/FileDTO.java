/*
 * Serializable carrier for file bytes with their current and total output sizes, a file name and a
 * uuid; toString leaves the byte array out, so logging an instance never prints its contents.
 */
package cloud.syrovan.iot.hat.blue.dto;

import java.io.Serializable;

public class FileDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Setter and getter pass the same array reference, so later changes to that array show
     * through.
     */
    private byte[] datas;//字节数组
    /**
     * Both sizes are ints, and no check ties current to total.
     */
    private int current;//当前次输出大小
    private String fileName;//文件名
    private int total;//总输出大小
    private String uuid;

    public int getCurrent() {
        return current;
    }

    public byte[] getDatas() {
        return datas;
    }

    public String getFileName() {
        return fileName;
    }

    public int getTotal() {
        return total;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setDatas(byte[] datas) {
        this.datas = datas;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return "FileDTO{" +
                "uuid='" + uuid + '\'' +
                ", total=" + total +
                ", current=" + current +
                ", fileName='" + fileName + '\'' +
                '}';
    }
}
