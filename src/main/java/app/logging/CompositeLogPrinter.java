/*
 * Passes each log call to every wrapped printer in array order; a printer that throws stops the
 * ones after it.
 */
package app.logging;

/**
 * <p>复合输出<p>
 */
public class CompositeLogPrinter implements LogPrinter {

  private LogPrinter[] printers;

  public CompositeLogPrinter(LogPrinter...printers) {
    this.printers = printers;
  }
  
  @Override
  public void log(int priority, String tag, String msg) {
    for(LogPrinter printer : printers) {
      printer.log(priority, tag, msg);
    }
  }
}
