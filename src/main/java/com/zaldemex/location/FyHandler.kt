package com.zaldemex.location

import android.os.Message

import com.zaldemex.intercom.ui.base.old.BaseHandler

class FyHandler<T>(t: T) : BaseHandler<T>(t) {
    /**
     * Empty handler: every message is dropped and tClass is never touched.
     */
    override fun handleMessage(msg: Message, tClass: T) {

    }
}
