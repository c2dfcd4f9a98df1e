/*
 * Holds one acceleration step for an up-down control as a pair of integers, an increment and a
 * number of seconds, both starting at zero.
 */
package com.cymevel.wow.screendesigner.beans.types;

public class UpDownAccelerator extends SettingItem<UpDownAccelerator> {
    private int increment;
    private int seconds;

    public UpDownAccelerator() {
        super();
    }

    public int getType() {
        return 0;
    }

    public int getIncrement() {
        return increment;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setIncrement(int increment) {
        this.increment = increment;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public String toString() {
        // An increment of 5 and 2 seconds prints as "increment=5,seconds=2".
        return "increment=" + this.increment + ",seconds=" + this. seconds;
    }
}
