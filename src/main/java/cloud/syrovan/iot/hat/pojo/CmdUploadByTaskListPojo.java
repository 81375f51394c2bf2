package cloud.syrovan.iot.hat.pojo;

import cloud.syrovan.iot.hat.pojo.comm.CmdUploadPojo;

import java.util.List;

/**
 * Upload command for the videos of several tasks (check log ids).
 */
public class CmdUploadByTaskListPojo extends CmdUploadPojo {
    private List<String> taskIdList;

    public List<String> getTaskIdList() {
        return taskIdList;
    }

    public void setTaskIdList(List<String> taskIdList) {
        this.taskIdList = taskIdList;
    }
}
