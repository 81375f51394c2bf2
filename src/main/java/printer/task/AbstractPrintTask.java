/*
 * Abstract type that only inherits from PrinterFactory2 and adds no members of its own.
 */
package printer.task;

public abstract class AbstractPrintTask extends PrinterFactory2 {

}
