/*
 * Holds the single ObjectBox store for the app; init must run before store is read, or the
 * lateinit property throws on access.
 */
package com.seldalin.funbelote.data.local

import android.content.Context
import com.seldalin.funbelote.data.model.MyObjectBox
import io.objectbox.BoxStore

object ObjectBox {

    lateinit var store: BoxStore
        private set

    fun init(context: Context) {
        store = MyObjectBox.builder()
                .androidContext(context.applicationContext)
                .build()
    }
}
