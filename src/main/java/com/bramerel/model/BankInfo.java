package com.bramerel.model;

/**
 * Result type of an API method that no present screen reads.
 */
public class BankInfo {
}
