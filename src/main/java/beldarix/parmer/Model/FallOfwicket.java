/*
 * Holds four strings that only the four-argument constructor assigns; getters return them
 * unchanged.
 */
package beldarix.parmer.Model;

public class FallOfwicket {

    String id;
    String rans;
    String wicketn;
    String oversn;

    /**
     * Leaves all four fields null, so every getter returns null.
     */
    public FallOfwicket() {
    }

    public FallOfwicket(String id, String rans, String wicketn, String oversn) {
        this.id = id;
        this.rans = rans;
        this.wicketn = wicketn;
        this.oversn = oversn;
    }

    public String getId() {
        return id;
    }

    public String getRans() {
        return rans;
    }

    public String getWicketn() {
        return wicketn;
    }

    public String getOversn() {
        return oversn;
    }
}
