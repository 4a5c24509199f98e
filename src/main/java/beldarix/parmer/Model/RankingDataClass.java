/*
 * Plain data holder for one ranking row: position, team name and rating, all kept as strings, set
 * once and read through getters.
 */
package beldarix.parmer.Model;

/**
 * Holds one team-ranking row as strings.
 */
public class RankingDataClass {

    String position;
    String teamName;
    String ranking;

    public RankingDataClass(String position, String teamName, String ranking) {
        this.position = position;
        this.teamName = teamName;
        this.ranking = ranking;
    }

    public String getPosition() {
        return position;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getRanking() {
        return ranking;
    }
}
