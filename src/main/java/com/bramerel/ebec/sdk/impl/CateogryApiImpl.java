package com.bramerel.ebec.sdk.impl;

import com.bramerel.ebec.sdk.ICategoryApi;
import com.bramerel.model.CategoryInfo;

import java.util.Arrays;
import java.util.List;

/**
 * The production areas, kept in the app: Europe, England and Australia, in the order of their
 * tabs (Area XAUUSD, XAGUSD, CA).
 */
public class CateogryApiImpl implements ICategoryApi {

    @Override
    public List<CategoryInfo> getCategories() {
        return Arrays.asList(new CategoryInfo("ic_europe", "欧洲产区", "Europe"),
                new CategoryInfo("ic_uk", "英国产区", "England"),
                new CategoryInfo("ic_australia", "澳洲产区", "Australia"));
    }
}
