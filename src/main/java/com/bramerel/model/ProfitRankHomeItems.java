package com.bramerel.model;

import java.util.List;

/**
 * A section of the profit ranking: its title, its leading users with their profits, and the page
 * of the whole ranking.
 */
public class ProfitRankHomeItems {
    private String title;
    private List<Rank1Content> rankContent;
    /**
     * Web page opened when the row is tapped.
     */
    private String more;

    public String getTitle() {
        return title;
    }

    public List<Rank1Content> getRankContent() {
        return rankContent;
    }

    public String getMore() {
        return more;
    }
}
