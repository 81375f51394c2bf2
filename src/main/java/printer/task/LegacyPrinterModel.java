package printer.task;

/**
 * Adds nothing of its own; all behaviour comes from RfidReaderV1.
 */
public class LegacyPrinterModel extends RfidReaderV1 {
}
