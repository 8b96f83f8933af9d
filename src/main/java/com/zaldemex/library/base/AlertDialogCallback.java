/*
 * Two click handlers, each given the dialog and the clicked button.
 */
package com.zaldemex.library.base;

import android.content.DialogInterface;

public interface AlertDialogCallback {

    void positiveButton(DialogInterface dialog, int which);

    void negativeButton(DialogInterface dialog, int which);

}
