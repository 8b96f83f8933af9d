/*
 * Abstract base for the MI3 view models, tied to the Application through AndroidViewModel; each
 * subclass must supply reset.
 */
package com.zaldemex.intercom.device.mi3.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public abstract class MI3BaseViewModel extends AndroidViewModel {


    public MI3BaseViewModel(Application application) {
        super(application);
    }

    public abstract void reset();
}
