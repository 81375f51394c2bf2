/*
 * Holds the three values of a range delete, set only in the constructor since there are no
 * setters; toString prints all three for logging.
 */
package cloud.syrovan.iot.hat.pojo;

import java.io.Serializable;

/**
 * Delete command for the video files of one task from startFileName to endFileName (inclusive).
 */
public class CmdDeleteByTaskFileRangePojo implements Serializable {
    /**
     * The task whose files are deleted; the two names below bound the range and are kept as given,
     * with no check of their order.
     */
    private String checkLogId;
    private String startFileName;
    private String endFileName;

    public CmdDeleteByTaskFileRangePojo(String checkLogId, String startFileName, String endFileName) {
        this.checkLogId = checkLogId;
        this.startFileName = startFileName;
        this.endFileName = endFileName;
    }

    public String getCheckLogId() {
        return checkLogId;
    }

    public String getEndFileName() {
        return endFileName;
    }

    public String getStartFileName() {
        return startFileName;
    }

    @Override
    public String toString() {
        return "CmdDeleteByTaskFileRangePojo{" +
                "checkLogId='" + checkLogId + '\'' +
                ", startFileName='" + startFileName + '\'' +
                ", endFileName='" + endFileName + '\'' +
                '}';
    }
}
