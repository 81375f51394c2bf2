package printer.task;

/**
 * Adds nothing of its own; all behaviour comes from RfidReader.
 */
public class LegacyPrinterModel extends RfidReader {
}
