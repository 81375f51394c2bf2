package cloud.syrovan.iot.hat.pojo;

import cloud.syrovan.iot.hat.pojo.comm.CmdUploadPojo;

/**
 * Upload command for the videos of one task (check log id).
 */
public class CmdUploadByTaskPojo extends CmdUploadPojo {
    private String taskId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
