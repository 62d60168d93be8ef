/*
 * Holder that Gson fills from the JSON stored under "scholars"; pristine reads applies, since,
 * pastoral, estimating31 and estimating32, and fields absent from the JSON stay null or 0.
 */
package com.ValneNix.tropicalwallpaper.waterwallpaper.pool;

public class flyers {

    public long alarms;

    public String applies;

    public String estimating11;

    public String estimating12;

    public String estimating21;

    public String estimating22;

    public String estimating31;

    public String estimating32;

    public String estimating41;

    public String estimating42;

    public long full;

    public String issues;

    public long pastoral;

    public long shinedown;

    public String since;

    public long tabletop;

    public String yates;

}
