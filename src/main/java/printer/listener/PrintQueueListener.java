/*
 * Gets the page-quantity list when a print queue changes, and a separate call when the queue
 * empties.
 */
package printer.listener;

import printer.task.PageQuantity;

import java.util.ArrayList;

public interface PrintQueueListener {
    void onQueueUpdated(ArrayList<PageQuantity> pageQuantityList);
    void onQueueEmpty();
}
