/*
 * Declares one synchronous call that returns the production-area categories.
 */
package com.bramerel.ebec.sdk;

import com.bramerel.model.CategoryInfo;

import java.util.List;

/**
 * 产区分类
 */
public interface ICategoryApi {

    List<CategoryInfo> getCategories();
}
