/*
 * Plain AppCompat activity that shows one reusable success tip dialog, hides it one second later
 * and then notifies an optional listener.
 */
package com.zaldemex.intercom.ui.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.dialog.impl.LoadingTipDialog;
import com.zaldemex.library.http.Transformer;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class CommonActivity extends AppCompatActivity {
    protected LoadingTipDialog tipDialog;



    /**
     * The dialog can't be cancelled by touch or back, so only the timer or hideTipsDialog closes
     * it; any exception during setup is printed and swallowed.
     */
    public void showSuccessTipsDialog(String tipWord, BaseFragmentActivity.SuccessTipsDialogListener listener) {
        try {
            if (tipDialog == null) {
                tipDialog = new LoadingTipDialog(this);
            }
            tipDialog.setType(LoadingTipDialog.TYPE_SUCCESS);
            tipDialog.setText(tipWord);
            tipDialog.setIconRes(R.drawable.load_success);
            tipDialog.setCanceledOnTouchOutside(false);
            tipDialog.setCancelable(false);

            if (!tipDialog.isShowing()) {
                tipDialog.show();
            }
            // The one-second timer is disposed at ON_DESTROY, so if the activity is destroyed
            // first, neither the hide nor the listener runs.
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .compose(Transformer.subIoObMain())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(tick -> {
                        hideTipsDialog();
                        if (listener != null) {
                            listener.onHideTipsDialog();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void hideTipsDialog() {
        // The null and showing checks let this be called before any dialog exists or after it has
        // closed.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }
}
