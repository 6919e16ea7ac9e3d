package com.cysanex.base.utils

import app.ui.popup.DisposableBag
import app.ui.popup.ScheduledTask
import javax.inject.Inject

class DisposableManager @Inject constructor() {
    private var disposables=DisposableBag();

    fun add(disposable: ScheduledTask):Boolean{
        return disposables.add(disposable)
    }
    fun clear(){
        // A fresh bag goes in before disposing, so the manager still works after clear.
        val disposables2=disposables
        disposables=DisposableBag();
        disposables2.dispose()
    }
}
