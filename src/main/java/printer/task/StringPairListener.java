/*
 * Callback that takes two strings in one call, both marked non-null.
 */
package printer.task;

import androidx.annotation.NonNull;

public interface StringPairListener {
     void acceptPair(@NonNull String firstString, @NonNull String secondString);
}
