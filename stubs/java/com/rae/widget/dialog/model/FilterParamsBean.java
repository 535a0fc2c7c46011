// Stand-in for com.rae.widget.dialog.model.FilterParamsBean (not a published library); the items of SingleFilterDialog in product RankingListFragment.
package com.rae.widget.dialog.model;

public class FilterParamsBean {
    private final String id;
    private final String name;

    public FilterParamsBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
