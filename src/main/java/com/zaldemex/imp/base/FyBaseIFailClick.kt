/*
 * Turns every IFailClick action into a no-op, so subclasses override only the actions they need.
 */
package com.zaldemex.imp.base

import com.zaldemex.ic.IFailClick

abstract class FyBaseIFailClick : IFailClick {
    override fun retry() {}

    override fun help() {}

    override fun cancel() {}
}
