/*
 * Opens the system share chooser for a link sent as plain text, with the title used both as the
 * message subject and as the chooser heading.
 */
package com.zenlavel.ooredoo4g.tools;

import android.content.Context;
import android.content.Intent;

public class ShareSN {
    private Context context;

    public ShareSN(Context context) {
        this.context = context;
    }

    public void share(String link, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, link);
        context.startActivity(Intent.createChooser(intent, title));
    }
}
