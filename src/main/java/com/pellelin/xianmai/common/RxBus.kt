package com.pellelin.xianmai.common

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * App-wide event bus: whatever is posted reaches every current subscriber; subscribers pick the
 * events of one class with toObservable(Class), or take them all with toObservable().
 */
class RxBus private constructor() {

    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    /** Sends [event] to the subscribers; a null event is not sent. */
    fun post(event: Any?) {
        if (event != null) bus.onNext(event)
    }

    fun <T> toObservable(eventType: Class<T>): Observable<T> = bus.ofType(eventType)

    fun toObservable(): Observable<Any> = bus

    companion object {
        @JvmField
        val instance = RxBus()

        @JvmStatic
        fun getInstance(): RxBus = instance
    }
}
