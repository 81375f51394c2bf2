/*
 * Subclass of DefaultCommandSet that adds or overrides nothing.
 */
package printer.task;

public class PrinterTaskAdapter extends DefaultCommandSet {

}
