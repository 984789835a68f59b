package github.scarsz.discordsrv.dependencies.jda.api.entities;

/**
 * Stand-in for a JDA guild member: a Discord user id.
 */
public class Member {
    private final String id;

    public Member(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
