/*
 * Keeps the quantities as one unsplit string; no parsing happens here.
 */
package com.bramerel.model;

public class SuggestNumbersInfo {
    /**
     * Comma-separated quantities, e.g. "1,5,10,20,50".
     */
    private String numbers;

    public String getNumbers() {
        return numbers;
    }
}
