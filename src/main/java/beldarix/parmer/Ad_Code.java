/*
 * Holds two constant AdMob identifier strings for use elsewhere in the app.
 */
package beldarix.parmer;

public class Ad_Code {
    public static  final String intial = "ca-app-pub-0000000000000000~0000000000";
    public static  final String Inter_Ad = "ca-app-pub-0000000000000000/0000000000";
}
