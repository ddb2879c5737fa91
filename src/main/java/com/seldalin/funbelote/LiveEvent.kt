package com.seldalin.funbelote

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData for one-shot events: each value reaches each observer once, and an observer that
 * starts observing later doesn't get the values sent before it.
 */
class LiveEvent<T> : MutableLiveData<T>() {
    private val observers = mutableListOf<PendingObserver<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val pending = PendingObserver(observer)
        observers.add(pending)
        super.observe(owner, pending)
    }

    override fun observeForever(observer: Observer<in T>) {
        val pending = PendingObserver(observer)
        observers.add(pending)
        super.observeForever(pending)
    }

    override fun removeObserver(observer: Observer<in T>) {
        val pending = observers.firstOrNull { it === observer || it.observer === observer }
        if (pending == null) return super.removeObserver(observer)
        observers.remove(pending)
        super.removeObserver(pending)
    }

    override fun setValue(value: T?) {
        observers.forEach { it.pending = true }
        super.setValue(value)
    }

    /** Sends an event that carries no value. */
    fun call() {
        value = null
    }

    private class PendingObserver<T>(val observer: Observer<T>) : Observer<T> {
        var pending = false

        override fun onChanged(t: T?) {
            if (pending) {
                pending = false
                observer.onChanged(t)
            }
        }
    }
}
