/*
 * Parses a comma-separated spec string into six long settings, a lowercase action word and a URL,
 * with spaces removed from every field. pristine builds one from a settings string. It compares
 * minCount and minTotal with third's daily shown and clicked counts, and passes limit, interval
 * and offset to third.isDue. It passes action to third.selectNetwork, and url and amount to the
 * show or preload calls.
 */
package com.ValneNix.tropicalwallpaper.waterwallpaper.pool;

public class dwijain {

    long minCount = 0;
    long amount = 0;
    long minTotal = 0;
    long limit = 0;
    long interval = 0;
    long offset = 0;
    String action = "";
    String url = "";

    /**
     * Expects at least eight comma-separated fields. With fewer fields, or invalid first six
     * fields, every value stays 0 or empty, including interval.
     */
    public dwijain(String param) {

        // String.split drops trailing empty strings, so a spec whose action and url fields are
        // empty yields fewer than eight parts and takes the all-zero branch.
        String[] parts = param.split(",");

        if (parts.length > 7) {

            // Fields 0 to 5 must parse as long once spaces are removed.
            if (!isNumeric(parts[0].replace(" ", "")) || !isNumeric(parts[1].replace(" ", "")) ||
                    !isNumeric(parts[2].replace(" ", "")) || !isNumeric(parts[3].replace(" ", "")) ||
                    !isNumeric(parts[4].replace(" ", "")) || !isNumeric(parts[5].replace(" ", ""))) {

                minCount = 0;
                amount = 0;
                minTotal = 0;
                limit = 0;
                interval = 0;
                offset = 0;
                action = "";
                url = "";

            } else {

                minCount = Long.parseLong(parts[0].replace(" ", ""));
                amount = Long.parseLong(parts[1].replace(" ", ""));
                minTotal = Long.parseLong(parts[2].replace(" ", ""));
                limit = Long.parseLong(parts[3].replace(" ", ""));
                interval = Long.parseLong(parts[4].replace(" ", ""));

                // Only the parsed path raises interval to at least 1; for example
                // "5,1,3,10,0,2,x,y" ends with interval 1, while a rejected spec keeps 0.
                if (interval < 1) {
                    interval = 1;
                }

                offset = Long.parseLong(parts[5].replace(" ", ""));
                // The action is lowercased, but the url keeps its case.
                action = parts[6].replace(" ", "").toLowerCase();
                url = parts[7].replace(" ", "");

            }

        } else {

            minCount = 0;
            amount = 0;
            minTotal = 0;
            limit = 0;
            interval = 0;
            offset = 0;
            action = "";
            url = "";

        }

    }

    /**
     * Returns true only when Long.parseLong accepts the whole string, so "", "1.5" or a number
     * beyond the long range gives false.
     */
    public boolean isNumeric(String str) {
        try {
            Long.parseLong(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

}
