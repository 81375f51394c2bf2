/*
 * Tracks, for one page, how many copies are wanted and how many remain. B16PrintTask consumes one
 * copy per page-count step the printer reports and stops waiting once isComplete is true.
 */
package printer.task;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 每页的打印份数，在printTask，printPage中使用
 */
public class PageQuantity {
    //页码
    public final int pageIndex;
    //每页总打印份数
    public int quantity;
    //每页剩余打印份数
    public int remain;
    //每页渲染的内存图片数据，在printTask使用完后可以置为null
    public Object owner;
    public byte[] data = null;
    public int tag;


    public PageQuantity(int pageIndex, Object owner, int quantity) {
        this.pageIndex = pageIndex;
        this.owner = owner;
        this.quantity = quantity;
        this.remain = quantity;
    }

    public void consume() {
        // Never goes below zero: remain 0 stays 0 and remain 3 becomes 2.
        remain = Math.max(0, --remain);
    }

    public void setProgress(int progress) {
        // Not clamped. Progress above quantity makes remain negative, which isComplete still
        // treats as done; quantity 3 and progress 1 give remain 2.
        remain = quantity - progress;
        PrintLog.logDebug(PageQuantity.class.getSimpleName(), "setQuantityProgress", "remain:" + remain);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPrinted() {
        return quantity - remain;
    }

    public boolean isComplete() {
        return remain <= 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof PageQuantity)) {
            return false;
        }
        PageQuantity quantity = (PageQuantity) obj;
        // Equality uses only pageIndex and quantity; remain, owner, data and tag are ignored, and
        // hashCode uses pageIndex alone, which keeps the two consistent.
        return pageIndex == quantity.pageIndex
                && this.quantity == quantity.quantity;
    }

    @Override
    public int hashCode() {
        return pageIndex;
    }

    @NonNull
    @Override
    public String toString() {
        return "pageIndex: " + pageIndex + ","
                + "quantity: " + quantity + ","
                + "remain: " + remain;
    }
}
