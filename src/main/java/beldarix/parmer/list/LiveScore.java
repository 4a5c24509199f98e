/*
 * Mirrors one entry of the live-matches JSON for Gson, which fills the private fields by name. It
 * builds the outer class and each nested class through their implicit no-argument constructors. A
 * match has a header, two teams and, once play starts, a miniscore holding scores, rates and the
 * current batsmen and bowlers. Missing JSON members stay null, except that the miniscore getters
 * for players return an empty object instead.
 */
package beldarix.parmer.list;

/**
 * One match of the live-matches feed, read by Gson; all values arrive as strings. A match that has
 * not started has no miniscore.
 */
public class LiveScore {

    private String datapath;
    private String srs;
    private Header header;
    private Team team1;
    private Team team2;
    /**
     * Null for a match that has not started, so callers must check it before reading scores.
     */
    private Miniscore miniscore;

    public String getDatapath() {
        return datapath;
    }

    public String getSrs() {
        return srs;
    }

    public Header getHeader() {
        return header;
    }

    public Team getTeam1() {
        return team1;
    }

    public Team getTeam2() {
        return team2;
    }

    public Miniscore getMiniscore() {
        return miniscore;
    }

    public static class Header {
        private String mnum;
        private String type;
        private String status;
        private String enddt;

        public String getMnum() {
            return mnum;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getEnddt() {
            return enddt;
        }
    }

    public static class Team {
        private String id;
        private String sName;
        private String fName;

        public String getId() {
            return id;
        }

        public String getSName() {
            return sName;
        }

        public String getFName() {
            return fName;
        }
    }

    /**
     * Scores, overs and run rates are kept as the feed's text; nothing here parses them.
     */
    public static class Miniscore {
        private String batteamid;
        private String batteamscore;
        private String bowlteamscore;
        private String overs;
        private String crr;
        private String rrr;
        private Batsman striker;
        private Batsman nonStriker;
        private Bowler bowler;
        private Bowler nsbowler;

        public String getBatteamid() {
            return batteamid;
        }

        public String getBatteamscore() {
            return batteamscore;
        }

        public String getBowlteamscore() {
            return bowlteamscore;
        }

        public String getOvers() {
            return overs;
        }

        public String getCrr() {
            return crr;
        }

        public String getRrr() {
            return rrr;
        }

        /**
         * A missing player yields a fresh empty Batsman whose fields are all null, so callers can
         * read fields without a null check. Each call with no striker builds a new one.
         */
        public Batsman getStriker() {
            return striker != null ? striker : new Batsman();
        }

        public Batsman getNonStriker() {
            return nonStriker != null ? nonStriker : new Batsman();
        }

        /**
         * Same rule as the batsmen: an absent bowler comes back as a new Bowler with null fields.
         */
        public Bowler getBowler() {
            return bowler != null ? bowler : new Bowler();
        }

        public Bowler getNsbowler() {
            return nsbowler != null ? nsbowler : new Bowler();
        }
    }

    /**
     * One batsman's figures as text, filled by Gson from the striker or nonStriker object.
     */
    public static class Batsman {
        private String fullName;
        private String runs;
        private String balls;
        private String fours;
        private String sixes;

        public String getFullName() {
            return fullName;
        }

        public String getRuns() {
            return runs;
        }

        public String getBalls() {
            return balls;
        }

        public String getFours() {
            return fours;
        }

        public String getSixes() {
            return sixes;
        }
    }

    /**
     * One bowler's figures as text; the field is named wicket, so the JSON key must match that
     * spelling.
     */
    public static class Bowler {
        private String fullName;
        private String overs;
        private String maidens;
        private String runs;
        private String wicket;

        public String getFullName() {
            return fullName;
        }

        public String getOvers() {
            return overs;
        }

        public String getMaidens() {
            return maidens;
        }

        public String getRuns() {
            return runs;
        }

        public String getWicket() {
            return wicket;
        }
    }
}
