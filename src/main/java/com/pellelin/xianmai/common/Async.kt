package com.pellelin.xianmai.common

import io.reactivex.Observable

/** [observable] run on the IO threads with its results delivered on the main thread (as Observable.async()). */
fun <T> async(observable: Observable<T>): Observable<T> = observable.async()
