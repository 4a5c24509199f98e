/*
 * Holds one news story as strings: an id, image paths, a headline and a formatted release date.
 * FragmentNews builds one per parsed story, passing the extra-large image path as img_large, and
 * each setter replaces a single field.
 */
package beldarix.parmer.Model;

public class NewsItem {

    String id;
    String img;
    String img_large;
    String headline;
    String newsReleaseDate;

    /**
     * newsReleaseDate is stored already formatted; FragmentNews passes the output of
     * getDateCurrentTimeZone, for example "Thu, 01 Jan 1970", or an empty string if formatting
     * failed.
     */
    public NewsItem(String id, String img_large, String headline, String newsReleaseDate) {

        this.id = id;
        this.img = img;
        this.img_large = img_large;
        this.headline = headline;
        this.newsReleaseDate = newsReleaseDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg_large() {
        return img_large;
    }

    public void setImg_large(String img_large) {
        this.img_large = img_large;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getNewsReleaseDate() {
        return newsReleaseDate;
    }

    public void setNewsReleaseDate(String newsReleaseDate) {
        this.newsReleaseDate = newsReleaseDate;
    }
}
