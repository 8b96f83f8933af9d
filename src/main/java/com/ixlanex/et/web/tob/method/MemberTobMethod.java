/*
 * Abstract base that declares IMember and adds no members of its own.
 */
package com.ixlanex.et.web.tob.method;

import com.ixlanex.et.core.sl.model.IMember;

public abstract class MemberTobMethod implements IMember {
}
