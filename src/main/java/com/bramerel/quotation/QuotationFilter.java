/*
 * Keeps a set of actions that a subscriber accepts. The constructor adds the first action,
 * addAction adds more, and hasAction checks membership, so adding an action twice changes nothing.
 */
package com.bramerel.quotation;

import java.util.HashSet;
import java.util.Set;

/**
 * The message actions (types) a subscriber wants.
 */
public class QuotationFilter {

    private final Set<String> mActions = new HashSet<>();

    public QuotationFilter(String action) {
        addAction(action);
    }

    public void addAction(String action) {
        mActions.add(action);
    }

    public boolean hasAction(String action) {
        return mActions.contains(action);
    }
}
