package com.zaldemex.location

import android.os.Message

import com.zaldemex.library.base.BaseHandler

class FyHandler<T : Any>(t: T) : BaseHandler<T>(t) {
    /**
     * Empty handler: every message is dropped and reference is never touched.
     */
    override fun handleMessage(msg: Message, reference: T) {

    }
}
