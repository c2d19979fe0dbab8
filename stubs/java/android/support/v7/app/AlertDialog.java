// Stand-in for the Android support library's AlertDialog (not served here): the platform AlertDialog under the support name.
package android.support.v7.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }
}
