package com.bramerel.model.event;

/**
 * Switches the home screen to a tab; other names the page to show inside it.
 */
public class SwitchFragmentEvent {
    public int position;
    public String other;

    public SwitchFragmentEvent(int position) {
        this.position = position;
    }
}
