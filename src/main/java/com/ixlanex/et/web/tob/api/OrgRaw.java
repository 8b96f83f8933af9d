/*
 * Response shape pairing a flat list of organisation entries with users grouped into nested lists.
 */
package com.ixlanex.et.web.tob.api;

import java.util.List;

class OrgRaw {

    public List<OrgName> comorgVoList;
    public List<List<OrgUser>> orgUserList;

    public OrgRaw() {
    }
}
