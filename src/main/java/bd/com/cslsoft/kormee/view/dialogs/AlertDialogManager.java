/*
 * Shows simple non-cancelable alerts with an Ok button. One Builder is created per manager and
 * reused. Each showAlertDialog call overwrites its title, message and button, and show() builds
 * and displays a fresh dialog.
 */
package bd.com.cslsoft.kormee.view.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import bd.com.cslsoft.kormee.R;

public class AlertDialogManager {
    private android.app.AlertDialog.Builder dialogBuilder;

    public AlertDialogManager(Context context) {
        super();
        dialogBuilder = new android.app.AlertDialog.Builder(context);
        dialogBuilder.setCancelable(false);
    }

    public void showAlertDialog(String title, String message, Boolean success) {
        dialogBuilder.create();
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        // A null Boolean here throws a NullPointerException when it is unboxed.
        dialogBuilder.setIcon((success) ? R.drawable.success : R.drawable.fail);
        // The empty handler does nothing extra; pressing Ok simply closes the dialog.
        dialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialogBuilder.show();
    }

    /**
     * This overload sets no icon, so an icon set by an earlier call on the same manager stays on
     * the reused builder.
     */
    public void showAlertDialog(String title, String message) {
        dialogBuilder.create();
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialogBuilder.show();
    }
}
