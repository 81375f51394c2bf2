/*
 * Singleton B16PrintTask whose waitProgress turns the printer's page counter into progress. Each
 * poll takes one reply from PrinterChannel.waitForPrintPageCount and screens it for a null, empty,
 * error or unrelated frame before it reads the page number. Only a number that differs from
 * lastReportedPage consumes pages from pageTask, reports them and grows the printed length. Every
 * throw is preceded by setting the shared CommandCodes.errorFlag and the error state. It works on
 * state, pageTask, currentData, lastReportedPage and stateLock, all inherited from the parent.
 */
package printer.task;

import app.printer.comm.PrinterChannel;

import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.printer.ProtocolPrinterTask;
import com.melbebex.www.jcprintersdk.util.ByteUtils;

import java.util.Arrays;

public class B16PrintTask2 extends B16PrintTask {
  /**
   * Volatile so that the double-checked locking in getInstance hands other threads a fully built
   * object.
   */
  public static volatile B16PrintTask2 instance;
  
  public static B16PrintTask2 getInstance() {
    if (instance == null)
      synchronized (B16PrintTask2.class) {
        if (instance == null)
          instance = new B16PrintTask2(); 
      }  
    return instance;
  }
  
  /**
   * Polls up to 300 times. Returns true once the page count advances and false when state is 2
   * or 3. Throws 5644 on a null read, on five empty reads in a row, or when all polls run out.
   */
  @Override
  public boolean waitProgress() {
    // Reset on each call so that empty reads left over from an earlier wait do not count toward
    // the limit of five.
    this.emptyReadCount = 0;
    for (int b = 0; b < 300; b++) {

      // 确认当前打印的进度
      byte[] response = PrinterChannel.waitForPrintPageCount(this.outputStream, this.inputStream);

      if (response == null) {
        CommandCodes.errorFlag = true;
        this.state.set(PRINT_STATE_ERROR);
        throw new JCPrinter.PrinterException(5644);
      }
      // An all-zero 30-byte reply counts as empty and is retried at once with no sleep, which
      // still uses up one of the 300 polls.
      if (Arrays.equals(response, new byte[30])) {
        this.emptyReadCount++;
        if (this.emptyReadCount == 5) {
          CommandCodes.errorFlag = true;
          this.state.set(PRINT_STATE_ERROR);
          throw new JCPrinter.PrinterException(5644);
        } 
        continue;
      } 
      this.emptyReadCount = 0;
      // Pause and cancel are only noticed after a non-empty reply, so a printer that keeps sending
      // empty replies reaches the empty-read limit first.
      if (this.state.get() == PRINT_STATE_PAUSE ||
        this.state.get() == PRINT_STATE_CANCEL)
        return false; 
      int errorIndex = ProtocolPrinterTask.indexOfBytes(response, CommandCodes.ERROR_REPLY);
      if (errorIndex != -1) {
        // A reply holding the error marker is fatal only when it begins with 85, 85, -37; any
        // other match is polled again after 100 ms.
        if (response[errorIndex] == 85 && response[errorIndex + 1] == 85 && response[errorIndex + 2] == -37) {
          CommandCodes.errorFlag = true;
          this.state.set(PRINT_STATE_ERROR);
          errorIndex += 4;
          if (errorIndex >= response.length)
            throw new JCPrinter.PrinterException(5644); 
          // A status byte of 17 is reported as 15.
          if (response[errorIndex] == 17)
            response[errorIndex] = 15; 
          int errorByte = response[errorIndex];
          // The status byte becomes the high byte of the code, so a byte of 3 gives 768.
          int errorCode = errorByte << 8;
          throw new JCPrinter.PrinterException(errorCode);
        } 
        try {
          Thread.sleep(100L);
        } catch (InterruptedException interruptedException) {
          interruptedException.printStackTrace();
        } 
        continue;
      } 
      int replyIndex = ProtocolPrinterTask.indexOfBytes(response, CommandCodes.WAIT_PAGE_NUMBER_REPLY);
      // The reply is not a page-count reply, or it is too short to hold the count bytes, so wait
      // 100 ms and poll again.
      if (replyIndex == -1 || response[replyIndex] != 85 || response[replyIndex + 1] != 85 || response[replyIndex + 2] != -77 || response.length < replyIndex + 6) {
        try {
          Thread.sleep(100L);
        } catch (InterruptedException interruptedException) {
          interruptedException.printStackTrace();
        } 
        continue;
      } 
      // After the three prefix bytes are skipped, the count is read from offsets 4 and 5 of the
      // prefix, high byte first; bytes 1 and 44 give 300.
      replyIndex += 3;
      int highByte = response[replyIndex + 1];
      int page = highByte << 8;
      page += ByteUtils.toUnsigned(response[replyIndex + 2]);
      // An unchanged count is not progress, so sleep and poll again.
      if (page == this.lastReportedPage) {
        try {
          Thread.sleep(100L);
        } catch (InterruptedException interruptedException) {
          interruptedException.printStackTrace();
        } 
        continue; 
      }
      PrintLog.logInfo("B16NewPrintTask", "waitProgress", "page:" + page + "   lastPage:" + this.lastReportedPage);
      // Each newly reported page advances the counter and the printed length once. A
      // lastReportedPage of 3 and a page of 5 advance two pages.
      int newPages = page - this.lastReportedPage;
      this.lastReportedPage = page;
      int b1 = 0;
      while (b1 < newPages) {
        pageTask.consume();
        reportProgress(pageTask.getPageIndex(), pageTask.getPrinted());
        // Orientation 90 or 270 adds mmWidth and any other orientation adds mmHeight; at 90 with
        // width 40 and height 30, the length grows by 40.
        updateProgress((this.currentData.orientation != 90 && this.currentData.orientation != 270) ? this.currentData.mmHeight : this.currentData.mmWidth);

        // pagePending is cleared once pageTask reports completion, and nothing here sets it back
        // to true.
        if (pageTask.isComplete()) {
          this.pagePending = false;
        }
        b1++;
      }
      try {
        // The caller must hold stateLock's monitor, or wait throws IllegalMonitorStateException.
        this.stateLock.wait(10L);
      } catch (InterruptedException interruptedException) {
        interruptedException.printStackTrace();
      } 
      return true;
    } 
    // All 300 polls were used up without progress, pause or cancel.
    CommandCodes.errorFlag = true;
    this.state.set(PRINT_STATE_ERROR);
    throw new JCPrinter.PrinterException(5644);
  }
}
