// Stand-in for the server's Bukkit API.
package org.bukkit;

/**
 * Keeps only x, y and z, without Bukkit's world.
 */
public class Location {
    private double x, y, z;

    public Location(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Location subtract(double x, double y, double z) {
        this.x -= x;
        this.y -= y;
        this.z -= z;
        return this;
    }

    @Override
    public String toString() {
        return x + "," + y + "," + z;
    }
}
