/*
 * Prints the Intent's own toString on the first line, then one "key = value" line per extra.
 */
package lib.log.core.format.intent;

import android.content.Intent;
import android.os.Bundle;

/**
 * Intent 格式化：Intent 本身加上它的 extras
 */
public class IntentFormatter {

    public String format(Intent intent) {
        StringBuilder builder = new StringBuilder(intent.toString());
        Bundle extras = intent.getExtras();
        // An intent without extras yields only the first line.
        if (extras != null) {
            for (String key : extras.keySet()) {
                builder.append('\n').append(key).append(" = ").append(extras.get(key));
            }
        }
        return builder.toString();
    }
}
