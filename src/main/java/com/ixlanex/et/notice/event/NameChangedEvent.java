/*
 * Public-field holder for an id, a name and acc. There is no constructor, so the fields stay 0 or
 * null until the creator assigns them.
 */
package com.ixlanex.et.notice.event;

public class NameChangedEvent extends BaseEvent {
    public long id;
    public String name;
    public String acc;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("NameChangedEvent{");
        sb.append("id=").append(id);
        sb.append(", name='").append(name).append('\'');
        sb.append(", acc='").append(acc).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
