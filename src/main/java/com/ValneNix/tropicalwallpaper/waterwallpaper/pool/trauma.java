/*
 * Holds one long value together with one flyers reference, and has no behaviour of its own.
 */
package com.ValneNix.tropicalwallpaper.waterwallpaper.pool;

public class trauma {
    public long spring;
    public flyers caves;
}
