/*
 * Collects RxJava subscriptions so they can be disposed in one step. clear swaps in a fresh
 * CompositeDisposable before disposing the old one, so add keeps working afterwards.
 */
package com.cysanex.base.utils

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

class DisposableManager @Inject constructor() {
    private var disposables=CompositeDisposable();

    fun add(disposable: Disposable):Boolean{
        return disposables.add(disposable)
    }
    fun clear(){
        val oldDisposables=disposables
        disposables=CompositeDisposable();
        oldDisposables.dispose()
    }
}
