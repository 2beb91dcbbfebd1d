/*
 * Supplies the schedulers for computation, I/O and UI work.
 */
package com.ralletix.sdk.utils.rx;

import io.reactivex.rxjava3.core.Scheduler;

public interface SchedulerProvider {

    Scheduler computation();

    Scheduler io();

    Scheduler ui();
}
