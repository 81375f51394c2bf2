/*
 * Describes one storage directory by name, path, total and remaining space, and supplies its label
 * for a picker view through IPickerViewData.
 */
package cloud.syrovan.iot.hat.blue.dto;

import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import com.contrarywind.interfaces.IPickerViewData;

public class DirInfo implements IPickerViewData {
    private String dirName = "";
    private String dirPath = "";
    private long totalSpace;
    private long remainSpace;

    public String getDirName() {
        return dirName;
    }

    public String getDirPath() {
        return dirPath;
    }

    @Override
    public String getPickerViewText() {
        // Builds name(remaining/total): the name goes through LbStrUtil.toValidStr, and both longs
        // are widened to double by *1.0 before BL_FormatUtil.getSpaceAbString formats them, so for
        // dirName video the text is video followed by the two formatted sizes in parentheses,
        // remaining first.
        String checkType = LbStrUtil.toValidStr(this.getDirName());
        return String.format("%s(%s/%s)",
                checkType,
                BL_FormatUtil.getSpaceAbString(this.getRemainSpace() * 1.0),
                BL_FormatUtil.getSpaceAbString(this.getTotalSpace() * 1.0)
        );
    }

    public long getRemainSpace() {
        return remainSpace;
    }

    public long getTotalSpace() {
        return totalSpace;
    }

    public void setDirName(String dirName) {
        this.dirName = dirName;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public void setRemainSpace(long remainSpace) {
        this.remainSpace = remainSpace;
    }

    public void setTotalSpace(long totalSpace) {
        this.totalSpace = totalSpace;
    }
}
