// Stand-in for the server's Bukkit API.
package org.bukkit.event;

/** Handlers run in this order. */
public enum EventPriority { LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR }
