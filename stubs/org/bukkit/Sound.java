// Stand-in for the server's Bukkit API.
package org.bukkit;

public enum Sound { NOTE_STICKS, ITEM_BREAK }
