/*
 * Holds the data for one match entry: two image URLs, two team names, a status, a time, a date and
 * an id, all stored as strings. The constructor sets them and the getters only read them back.
 */
package beldarix.parmer.Model;

public class FictureItem {

    String img_url_1;
    String img_url_2;
    String team_1;
    String team_2;
    String matchStutus;
    String mTime;
    String mDate;
    String mId;


    /**
     * Leaves all eight fields null.
     */
    public FictureItem() {
    }

    /**
     * The id comes first in the parameter list but is stored in mId; the other seven arguments go
     * to the fields of the same name.
     */
    public FictureItem(String id, String img_url_1, String img_url_2, String team_1, String team_2, String matchStutus, String mTime, String mDate) {

        this.img_url_1 = img_url_1;
        this.img_url_2 = img_url_2;
        this.team_1 = team_1;
        this.team_2 = team_2;
        this.matchStutus = matchStutus;
        this.mTime = mTime;
        this.mDate = mDate;
        this.mId = id;

    }

    public String getId() {
        return mId;
    }

    public String getImg_url_1() {
        return img_url_1;
    }

    public String getImg_url_2() {
        return img_url_2;
    }

    public String getTeam_1() {
        return team_1;
    }

    public String getTeam_2() {
        return team_2;
    }

    public String getMatchStutus() {
        return matchStutus;
    }

    public String getmTime() {
        return mTime;
    }

    public String getmDate() {
        return mDate;
    }


}
