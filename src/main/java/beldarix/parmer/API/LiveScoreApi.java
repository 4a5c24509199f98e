/*
 * Declares a Retrofit call that fetches a list of live scores from a full URL given per request.
 */
package beldarix.parmer.API;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

import beldarix.parmer.list.LiveScore;

public interface LiveScoreApi {
    @GET
    Call<List<LiveScore>> getLiveScore(@Url String url);
}
