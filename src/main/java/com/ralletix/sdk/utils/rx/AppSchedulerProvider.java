package com.ralletix.sdk.utils.rx;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The app's schedulers: Rx's computation and IO pools, and Android's main thread for the UI.
 */
public class AppSchedulerProvider implements SchedulerProvider {

    @Override
    public Scheduler computation() {
        // Sized to the CPU cores, so blocking calls belong on io, not here.
        return Schedulers.computation();
    }

    @Override
    public Scheduler io() {
        // A growing pool meant for blocking work such as network and disk.
        return Schedulers.io();
    }

    @Override
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }
}
