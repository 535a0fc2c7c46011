package com.bramerel.ebec.sdk;

/**
 * Quotations over REST (latest price, K-line).
 */
public interface IQuotationApi {
}
