/*
 * Holds a From/To pair of ints, both set by the constructor.
 */
package com.elnozo.AutoPickup;

public class Replace {
    public int From = 0;
    public int To = 0;

    public Replace(int from, int to) {
        this.From = from;
        this.To = to;
    }
}
