/*
 * Plain data holder for a player's id and two names, set once in the constructor and read through
 * getters.
 */
package beldarix.parmer.Model;

/**
 * Holds one player as strings.
 */
public class Players {

    String id;
    String fname;
    String name;

    public Players(String id, String fname, String name) {
        this.id = id;
        this.fname = fname;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getFname() {
        return fname;
    }

    public String getName() {
        return name;
    }
}
