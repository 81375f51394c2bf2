/*
 * Subclass of StatusQueryV1 that adds or overrides nothing.
 */
package printer.task;

public class SimplePrintTask extends StatusQueryV1 {

}
