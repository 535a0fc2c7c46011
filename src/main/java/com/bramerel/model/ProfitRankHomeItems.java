package com.bramerel.model;

public class ProfitRankHomeItems {
    /**
     * Web page opened when the row is tapped.
     */
    private String more;

    public String getMore() {
        return more;
    }
}
