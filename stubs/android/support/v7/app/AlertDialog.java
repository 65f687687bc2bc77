/*
 * Stand-in for the support library's AlertDialog, which is served only as an AAR: the platform
 * AlertDialog with a public constructor.
 */
package android.support.v7.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {

    public AlertDialog(Context context) {
        super(context);
    }
}
