/*
 * Inherits all InfoParserV0 behaviour unchanged, adding no members of its own.
 */
package printer.task;

public class DefaultPrintTask extends InfoParserV0 {

}
