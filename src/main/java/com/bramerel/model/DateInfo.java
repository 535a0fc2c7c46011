package com.bramerel.model;

/**
 * A record that can be grouped by date.
 */
public interface DateInfo {
    long getDate();
}
