// Stand-in for the other talk members: what another member does, on the start command's request (steps "poc:..."), as a second user
// would on their own phone:
// - talk:ACCOUNT:GID:SECONDS — talks in a group for some seconds (the floor is theirs meanwhile;
// GID 0 is the group or temporary talk the user is in now);
// - invite:ACCOUNT[:ACCOUNT...] — calls the user (and the others named) to a temporary talk;
// - request:ACCOUNT:TEXT — asks the user to be friends;
// - drop:SECONDS — the user's phone loses its network for some seconds (logging in fails
// meanwhile).
package com.ixlanex.et.standin;

public final class PocCommands {

    private PocCommands() {
    }

    public static void run(String command) {
        String[] parts = command.split(":");
        PocServer server = PocServer.get();
        PocEngine engine = PocEngine.get();
        if (parts[0].equals("drop") && parts.length == 2) {
            engine.connectionLost(Long.parseLong(parts[1]));
            return;
        }
        long member = parts.length > 1 ? server.uidOf(parts[1]) : 0;
        if (member == 0) {
            throw new IllegalArgumentException("no such member: " + command);
        }
        boolean done;
        switch (parts[0]) {
            case "talk":
                // group 0: the one the user is in now (a temporary talk has no id known beforehand)
                done = parts.length == 4 && engine.memberTalk(member,
                        "0".equals(parts[2]) ? engine.currentGid() : Long.parseLong(parts[2]), Integer.parseInt(parts[3]));
                break;
            case "invite": {
                String[] others = new String[Math.max(0, parts.length - 2)];
                System.arraycopy(parts, 2, others, 0, others.length);
                done = engine.memberInvite(member, others) != 0;
                break;
            }
            case "request":
                done = engine.memberAsksFriend(member, parts.length > 2 ? parts[2] : "");
                break;
            default:
                throw new IllegalArgumentException("unknown poc step: " + command);
        }
        if (!done) {
            throw new IllegalStateException("refused: " + command);
        }
    }
}
