package com.lw.internalmarkiting.common;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

/**
 * Observer of a promo delivery; the delivery hands its promos to callbacks itself, so only an error
 * is of interest here, and it is logged.
 */
public class PromoSubscriber<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e, "Promo delivery failed");
    }

    @Override
    public void onComplete() {
    }
}
